/*
 * Checks that SignOutListener disconnects only once the main looper runs, with a reason naming the
 * client class, and that ConnectionRetryTask passes its index on when run.
 */
package app.twelve.connection;

import static org.junit.Assert.*;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTasksTest {
    @Test
    public void signOutDisconnectsOnTheManagersHandler() {
        D_2 manager = new D_2();
        new SignOutListener(manager).onSignOutComplete();
        // Still connected right after the callback, because the disconnect is posted rather than
        // run inline.
        assertTrue(manager.M().connected);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.M().connected);
        assertEquals(D_2.Client.class.getName() + " disconnecting because it was signed out.", manager.M().disconnectReason);
    }

    @Test
    public void retryTaskHandsOnItsIndex() {
        D_2 manager = new D_2();
        // Index 3 must reach the manager unchanged.
        new ConnectionRetryTask(manager, 3).run();
        assertEquals(3, manager.lastIndex);
    }
}
