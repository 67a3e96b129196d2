// Stand-in for kotlin.ranges.RangesKt.coerceAtLeast (outside code under an obfuscated name); hands on to kotlin-stdlib.
package Y6;

import kotlin.ranges.RangesKt;

public final class h_2 {
    private h_2() {
    }

    public static double b(double value, double minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }
}
