/*
 * Reads an HTTP header block from a buffered source one UTF-8 line at a time, adding each line
 * leniently to a Headers builder until an empty line ends the block. Every line read shrinks a
 * shared budget that starts at 262144, so one reader limits the combined length of all the lines
 * it reads.
 */
package app.http;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.internal.Internal;

import okio.BufferedSource;

public final class HeaderReader {
    public final BufferedSource source;
    public long headerLimit;
    public static final HeaderReader.Companion Companion;

    public final Headers readHeaders() throws IOException {
        Headers.Builder result = new Headers.Builder();

        while(true) {
            String line = this.readLine();
            if (line.length() == 0) {
                return result.build();
            }

            Internal.addHeaderLenient(result, line);
        }
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict throws if no line break appears within the remaining budget; only the
        // line's characters are subtracted, not its terminator.
        String line = this.source.readUtf8LineStrict(this.headerLimit);
        this.headerLimit -= line.length();
        return line;
    }

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.headerLimit = 262144L;
    }

    static {
        Companion = new HeaderReader.Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
