// Stand-in for okio's BufferedSource (outside code under an obfuscated name); hands on to a real okio BufferedSource.
package K7;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.BufferedSource;

public final class f_2 {
    private final BufferedSource source;

    public f_2(BufferedSource source) {
        this.source = source;
    }

    /** okio's readUtf8LineStrict(limit). */
    public String L(long limit) throws EOFException {
        try {
            return source.readUtf8LineStrict(limit);
        } catch (EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
