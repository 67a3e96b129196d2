// Stand-in for kotlin.jvm.internal.Intrinsics (outside code under an obfuscated name); hands on to kotlin-stdlib.
package S6;

import kotlin.jvm.internal.Intrinsics;

public final class n_2 {
    private n_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
