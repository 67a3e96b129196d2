package app.prayer;

/**
 * Angles are depressions below the horizon in degrees; a minute value counts from Maghrib for Isha
 * and from sunset for Maghrib.
 */
public enum CalculationMethod {
    Tehran(MinuteOrAngleKt.angleOf(17.7), MinuteOrAngleKt.angleOf(14), MinuteOrAngleKt.angleOf(4.5), MidnightMethod.MidSunsetToFajr),
    Jafari(MinuteOrAngleKt.angleOf(16), MinuteOrAngleKt.angleOf(14), MinuteOrAngleKt.angleOf(4), MidnightMethod.MidSunsetToFajr),
    MWL(MinuteOrAngleKt.angleOf(18), MinuteOrAngleKt.angleOf(17), MinuteOrAngleKt.minutesOf(0), MidnightMethod.MidSunsetToSunrise),
    ISNA(MinuteOrAngleKt.angleOf(15), MinuteOrAngleKt.angleOf(15), MinuteOrAngleKt.minutesOf(0), MidnightMethod.MidSunsetToSunrise),
    Egypt(MinuteOrAngleKt.angleOf(19.5), MinuteOrAngleKt.angleOf(17.5), MinuteOrAngleKt.minutesOf(0), MidnightMethod.MidSunsetToSunrise),
    Makkah(MinuteOrAngleKt.angleOf(18.5), MinuteOrAngleKt.minutesOf(90), MinuteOrAngleKt.minutesOf(0), MidnightMethod.MidSunsetToSunrise),
    Karachi(MinuteOrAngleKt.angleOf(18), MinuteOrAngleKt.angleOf(18), MinuteOrAngleKt.minutesOf(0), MidnightMethod.MidSunsetToSunrise);

    private final MinuteOrAngle fajrAngle;
    private final MinuteOrAngle ishaAngle;
    private final MinuteOrAngle maghribAngle;
    private final MidnightMethod midnightMethod;

    CalculationMethod(MinuteOrAngle fajrAngle, MinuteOrAngle ishaAngle, MinuteOrAngle maghribAngle, MidnightMethod midnightMethod) {
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.maghribAngle = maghribAngle;
        this.midnightMethod = midnightMethod;
    }

    public final MinuteOrAngle getFajrAngle() {
        return fajrAngle;
    }

    public final MinuteOrAngle getIshaAngle() {
        return ishaAngle;
    }

    public final MinuteOrAngle getMaghribAngle() {
        return maghribAngle;
    }

    public final MidnightMethod getMidnightMethod() {
        return midnightMethod;
    }
}
