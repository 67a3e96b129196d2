/*
 * Tests SimplePool as a bounded stack: acquire returns the last released object, or null when
 * empty, and release returns false when full.
 */
package app.pool;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimplePoolTest {
    @Test
    public void lastReleasedIsFirstAcquired() {
        Pool<Object> pool = new SimplePool<>(2);
        Object a = new Object(), b = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        assertTrue(pool.release(b));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void errorPaths() {
        Pool<Object> pool = new SimplePool<>(1);
        Object a = new Object();
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        // Releasing an object already in the pool throws instead of storing it twice. A size of 0
        // is refused.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertThrows(IllegalArgumentException.class, () -> new SimplePool<>(0));
    }
}
