/*
 * Tests HeaderReader on an okio Buffer. It reads header lines up to the first empty one, accepting
 * CRLF and bare LF, and leaves the body unread. It throws EOFException once all lines together
 * exceed the size budget. Header names are looked up case-insensitively through okhttp Headers.
 */
package app.http;

import static org.junit.Assert.*;

import java.io.EOFException;
import okhttp3.Headers;
import okio.Buffer;
import org.junit.Test;

public class HeaderReaderTest {
    @Test
    public void readsHeadersUpToEmptyLine() throws Exception {
        Buffer in = new Buffer().writeUtf8("Content-Type: text/plain\r\nX-Id: 7\n\nbody");
        Headers h = new HeaderReader(in).readHeaders();
        assertEquals(2, h.size());
        assertEquals("text/plain", h.get("content-type"));
        assertEquals("7", h.get("X-Id"));
        assertEquals("body", in.readUtf8());
    }

    @Test(expected = EOFException.class)
    public void budgetIsSharedByAllLines() throws Exception {
        // Two lines of 128 KiB use up the 256 KiB budget, so the short third line is past it.
        String half = "A: " + "x".repeat(128 * 1024 - 3) + "\n";
        new HeaderReader(new Buffer().writeUtf8(half + half + "B: 1\n\n")).readHeaders();
    }
}
