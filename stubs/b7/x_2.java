// Stand-in for kotlin.text.StringsKt's replace$default and contains$default (outside code under an obfuscated
// name); hands on to kotlin-stdlib. A set bit of mask means the ignoreCase argument takes its default, false.
package b7;

import kotlin.text.StringsKt;

public final class x_2 {
    private x_2() {
    }

    public static String F(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }
}
