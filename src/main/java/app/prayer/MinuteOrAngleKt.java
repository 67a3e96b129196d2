package app.prayer;

import S6.n_2;

public abstract class MinuteOrAngleKt {
    /**
     * Any Number is reduced through doubleValue, while minutesOf takes only whole minutes.
     */
    public static final MinuteOrAngle angleOf(Number $this$angleOf) {
        n_2.e($this$angleOf, "<this>");
        return new MinuteOrAngle($this$angleOf.doubleValue(), false);
    }

    public static final MinuteOrAngle minutesOf(int $this$minutesOf) {
        return new MinuteOrAngle((double) $this$minutesOf, true);
    }
}
