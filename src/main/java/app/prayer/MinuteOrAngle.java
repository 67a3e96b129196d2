/*
 * Value object for an offset that PrayerTimes reads either as minutes, divided by 60 into hours,
 * or as an angle in degrees, chosen by isMinutes. Equality and hashing cover both fields and
 * compare the value with Double.compare, so 10 minutes and 10 degrees are not equal.
 */
package app.prayer;

public final class MinuteOrAngle {
    public final double value;
    public final boolean isMinutes;

    public MinuteOrAngle(double value, boolean isMinutes) {
        this.value = value;
        this.isMinutes = isMinutes;
    }

    public final double getValue() {
        return this.value;
    }

    public final boolean isMinutes() {
        return this.isMinutes;
    }

    @Override
    public String toString() {
        return "MinuteOrAngleDouble(value=" + this.value + ", isMinutes=" + this.isMinutes + ")";
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value) * 31 + (this.isMinutes ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MinuteOrAngle)) {
            return false;
        } else {
            MinuteOrAngle minuteOrAngle = (MinuteOrAngle) other;
            if (Double.compare(this.value, minuteOrAngle.value) != 0) {
                return false;
            } else {
                return this.isMinutes == minuteOrAngle.isMinutes;
            }
        }
    }
}
