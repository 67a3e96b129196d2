// Stand-in for okhttp's Headers and Headers.Builder (outside code under obfuscated names); real okhttp3.Headers underneath.
package t7;

import okhttp3.Headers;

public final class w_2 {
    public final Headers headers;

    w_2(Headers headers) {
        this.headers = headers;
    }

    public static final class a_2 {
        private final Headers.Builder builder = new Headers.Builder();

        /** Adds a "name: value" line leniently (okhttp's own addLenient(line)). */
        public a_2 b(String line) {
            builder.addLenient$okhttp(line);
            return this;
        }

        public w_2 d() {
            return new w_2(builder.build());
        }
    }
}
