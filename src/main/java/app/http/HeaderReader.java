package app.http;

import K7.f_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;

import t7.w_2;

/**
 * Reads header lines until the first empty line.
 */
public final class HeaderReader {
    public final f_2 source;
    public long headerLimit;
    public static final HeaderReader.Companion Companion;

    public final w_2 readHeaders() throws EOFException {
        w_2.a_2 result = new w_2.a_2();

        while(true) {
            String line = this.readLine();
            if (line.length() == 0) {
                return result.d();
            }

            result.b(line);
        }
    }

    public final String readLine() throws EOFException {
        String line = this.source.L(this.headerLimit);
        this.headerLimit -= (long)line.length();
        return line;
    }

    public HeaderReader(f_2 source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // The budget of 262144 (256 × 1024) is shared by all reads on this instance and is never
        // reset. Each line's length is taken off it.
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
