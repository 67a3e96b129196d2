// Stand-in for a Google Play services client base class and its sign-out callback interface (outside code
// under obfuscated names); only the callback type is used.
package com.google.android.gms.common.internal;

public final class a_2 {
    private a_2() {
    }

    /** Sign-out callback: a() is called once the sign-out is complete. */
    public interface e_2 {
        void a();
    }
}
