package app.prayer;

import kotlin.jvm.internal.Intrinsics;

public abstract class MinuteOrAngleKt {
    /**
     * Any Number is reduced through doubleValue, while minutesOf takes only whole minutes.
     */
    public static final MinuteOrAngle angleOf(Number $this$angleOf) {
        Intrinsics.checkNotNullParameter($this$angleOf, "<this>");
        return new MinuteOrAngle($this$angleOf.doubleValue(), false);
    }

    public static final MinuteOrAngle minutesOf(int $this$minutesOf) {
        return new MinuteOrAngle((double) $this$minutesOf, true);
    }
}
