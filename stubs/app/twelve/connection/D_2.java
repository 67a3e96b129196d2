// Stand-in for the Google Play services connection manager (the sign-in service's client manager, outside code
// under an obfuscated name, not rebuilt here): a plain manager with one connected client.
package app.twelve.connection;

import android.os.Handler;
import android.os.Looper;

public class D_2 {
    public final HandlerHolder A = new HandlerHolder();
    private final Client client = new Client();
    /** The last index given to I, -1 before any. */
    public int lastIndex = -1;

    /** The connected client. */
    public Client M() {
        return client;
    }

    public void I(int index) {
        lastIndex = index;
    }

    public static final class HandlerHolder {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** A Handler on the main looper. */
        public Handler g() {
            return handler;
        }
    }

    public static final class Client {
        public boolean connected = true;
        /** The reason given to the last d, null before any. */
        public String disconnectReason;

        /** Disconnects this client for the given reason. */
        public void d(String reason) {
            connected = false;
            disconnectReason = reason;
        }
    }
}
