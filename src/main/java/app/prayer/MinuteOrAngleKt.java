/*
 * Factory helpers: angleOf wraps any Number as degrees with isMinutes false, and minutesOf wraps
 * an int minute count with isMinutes true.
 */
package app.prayer;

import kotlin.jvm.internal.Intrinsics;

public abstract class MinuteOrAngleKt {
    public static final MinuteOrAngle angleOf(Number degrees) {
        Intrinsics.checkNotNullParameter(degrees, "<this>");
        return new MinuteOrAngle(degrees.doubleValue(), false);
    }

    public static final MinuteOrAngle minutesOf(int minutes) {
        return new MinuteOrAngle(minutes, true);
    }
}
