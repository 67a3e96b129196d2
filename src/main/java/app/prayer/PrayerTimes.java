/*
 * Computes one day's prayer and solar event times for a location and calculation method, as hours
 * in [0, 24) of the given time zone. The constructor turns the date into a Julian day shifted by
 * longitude. It estimates each event from the sun's declination and equation of time, sampled at a
 * guessed fraction of the day, then converts the results from local solar time to zone time. It
 * optionally bounds night-side times with a high-latitude rule, then applies minute-based offsets
 * and computes midnight. The helpers work only from their arguments, and all results are fixed
 * once constructed.
 */
package app.prayer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PrayerTimes {
    public final double imsak;
    public final double fajr;
    public final double sunrise;
    public final double dhuhr;
    public final double noon;
    public final double asr;
    public final double sunset;
    public final double maghrib;
    public final double isha;
    public final double midnight;
    public static final Companion Companion;
    /**
     * Set in the static initializer: Imsak is a minute count before Fajr, and Dhuhr is a minute
     * count added to solar noon.
     */
    public static final MinuteOrAngle imsakOffset;
    public static final MinuteOrAngle dhuhrOffset;

    public final double getDhuhr() {
        return this.dhuhr;
    }

    public final double getNoon() {
        return this.noon;
    }

    public final double getSunrise() {
        return this.sunrise;
    }

    public final double getMaghrib() {
        return this.maghrib;
    }

    public final double getMidnight() {
        return this.midnight;
    }

    public final double getSunset() {
        return this.sunset;
    }

    public final double getFajr() {
        return this.fajr;
    }

    public final double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    public final double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * Gregorian calendar date to Julian day number at 00:00 UT.
     */
    public final double julianDay(int year, int month, int day) {
        // January and February count as months 13 and 14 of the previous year, so the leap day
        // falls at the end of the counted year.
        if (month <= 2) {
            --year;
            month += 12;
        }

        double century = Math.floor(year / 100.0);
        double correction = 2 - century + Math.floor(century / 4);
        // For 2000-01-01: year 1999, month 13, century 19 and correction -13, giving 2452653 + 428
        // + 1 - 13 - 1524.5 = 2451544.5.
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + correction - 1524.5;
    }

    /**
     * Solar noon in local mean solar hours: 12 minus the equation of time at the sampled day
     * fraction, wrapped into [0, 24), which also removes any whole-day shift in the equation of
     * time.
     */
    public final double noonTransit(double julianDayBase, double offset) {
        return this.normalizeHours(12 - this.sunPosition(julianDayBase + offset).getEquationOfTime());
    }

    /**
     * Hours of night allowed between a night-side time and its reference: AngleBased takes
     * angle/60 of the night, OneSeventh a seventh, and every other value half; for example, angle
     * 18 with a 10-hour night gives 0.3 * 10 = 3 hours.
     */
    public final double nightPortionFraction(HighLatitudesMethod highLatitudesMethod, double angle, double nightHours) {
        double fraction;
        switch (highLatitudesMethod) {
            case AngleBased:
                fraction = angle * (1.0 / 60);
                break;
            case OneSeventh:
                fraction = 1.0 / 7;
                break;
            default:
                fraction = 0.5;
                break;
        }

        return fraction * nightHours;
    }

    // Sun altitude at sunrise and sunset, corrected for the observer's elevation
    public final MinuteOrAngle horizonAngle(Coordinates coordinates) {
        // Negative elevations count as zero; elevation 100 gives 0.833 + 10 * 0.0347 = 1.18
        // degrees below the horizon.
        double elevationRoot = Math.sqrt(RangesKt.coerceAtLeast(coordinates.getElevation(), 0.0));
        return MinuteOrAngleKt.angleOf(elevationRoot * 0.0347 + 0.833);
    }

    /**
     * hourAngleTime with the hour angle added to noon, used for afternoon and evening events.
     */
    public final double timeAfterNoon(double julianDayBase, MinuteOrAngle angle, double offset, Coordinates coordinates) {
        return this.hourAngleTime(julianDayBase, angle, offset, false, coordinates);
    }

    /**
     * Local solar hour when the sun is the given angle below the horizon (a negative angle means
     * above it), either before or after noon. offsetHours is a fraction of a day added to the base
     * date so the sun is sampled near the expected time. The value is always read as degrees, even
     * for minute-based offsets, whose results the constructor replaces later.
     */
    public final double hourAngleTime(double julianDayBase, MinuteOrAngle angle, double offsetHours, boolean beforeNoon, Coordinates coordinates) {
        double julianDate = julianDayBase + offsetHours;
        double declination = this.sunPosition(julianDate).getDeclination();
        double noonTransit = this.toRadians(this.noonTransit(julianDayBase, offsetHours));
        // Solves cos H = (-sin a - sin δ sin φ) / (cos δ cos φ); Math.acos yields NaN when the
        // ratio leaves [-1, 1], meaning the sun never reaches that angle. The radian angle is
        // divided by 15, and toDegrees is applied to its sum with noon (first converted to
        // radians), so the conversions cancel and give noon + H/15 hours.
        double hourAngle = Math.acos((-Math.sin(this.toRadians(angle.getValue())) - Math.sin(declination) * Math.sin(this.toRadians(coordinates.getLatitude()))) / (Math.cos(declination) * Math.cos(this.toRadians(coordinates.getLatitude())))) / 15;
        return this.toDegrees(noonTransit + (beforeNoon ? -hourAngle : hourAngle));
    }

    // Declination in radians, equation of time in hours
    public final SunPosition sunPosition(double julianDate) {
        // Days since the J2000.0 epoch, Julian day 2451545.
        double d = julianDate - 2451545;
        // g is the mean anomaly and q the mean longitude, both in degrees; Java's % keeps the
        // sign, so dates before the epoch give negative values.
        double g = (357.529 + 0.98560028 * d) % 360;
        double q = (280.459 + 0.98564736 * d) % 360;
        // Ecliptic longitude: the mean longitude plus the equation-of-centre terms in g.
        double L = (q + 1.915 * Math.sin(this.toRadians(g)) + 0.02 * Math.sin(this.toRadians(2 * g))) % 360;
        double e = 23.439 - 3.6E-7 * d;
        double rightAscension = this.toDegrees(Math.atan2(Math.cos(this.toRadians(e)) * Math.sin(this.toRadians(L)), Math.cos(this.toRadians(L))));
        // Right ascension in hours is wrapped into [0, 24) but q/15 is not, so the result can be
        // off by a whole day; noonTransit's normalization removes that.
        double equationOfTime = q / 15 - this.normalizeHours(rightAscension / 15);
        double declination = Math.asin(Math.sin(this.toRadians(e)) * Math.sin(this.toRadians(L)));
        return new SunPosition(declination, equationOfTime);
    }

    /**
     * Forward distance on a 24-hour clock, in [0, 24) for finite inputs; from 18 to 6 gives 12,
     * not -12.
     */
    public final double timeDifference(double hoursFrom, double hoursTo) {
        return this.normalizeHours(hoursTo - hoursFrom);
    }

    /**
     * The sun's altitude at Asr is arccot(shadowRatio + tan|φ - δ|), negated because hourAngleTime
     * treats positive angles as below the horizon. With φ equal to δ and ratio 1, the altitude is
     * 45 degrees; with ratio 2 it is about 26.6.
     */
    public final double asrTime(double julianDayBase, double shadowRatio, double offsetHours, Coordinates coordinates) {
        double julianDate = julianDayBase + offsetHours;
        double declination = sunPosition(julianDate).getDeclination();
        MinuteOrAngle asrAngle = MinuteOrAngleKt.angleOf(this.toDegrees(-Math.atan(1 / (shadowRatio + Math.tan(Math.abs(this.toRadians(coordinates.getLatitude()) - declination))))));
        return this.timeAfterNoon(julianDayBase, asrAngle, offsetHours, coordinates);
    }

    /**
     * Java's % keeps the dividend's sign, so negative remainders get 24 added: -1 becomes 23 and
     * 25 becomes 1; NaN stays NaN.
     */
    public final double normalizeHours(double hours) {
        double remainder = hours % 24;
        return remainder < 0 ? 24 + remainder : remainder;
    }

    /**
     * Keeps time unless it is NaN or lies farther from referenceTime than the allowed portion;
     * then it returns referenceTime minus the portion if beforeReference, else plus it,
     * unnormalized. With AngleBased, angle 18 and a 10-hour night the portion is 3, so Fajr at 1.0
     * against sunrise at 6.0 is 5 hours early and becomes 3.0.
     */
    public final double adjustForHighLatitude(HighLatitudesMethod highLatitudesMethod, double time, double referenceTime, double angle, double nightHours, boolean beforeReference) {
        double portion = nightPortionFraction(highLatitudesMethod, angle, nightHours);
        double diff;
        if (beforeReference) {
            diff = this.timeDifference(time, referenceTime);
        } else {
            diff = this.timeDifference(referenceTime, time);
        }

        // The explicit NaN check matters because a NaN diff makes diff > portion false.
        if (!Double.isNaN(time) && !(diff > portion)) {
            return time;
        }

        return referenceTime + (beforeReference ? -portion : portion);
    }

    // Default-argument bridge: bit 32 of the mask selects the default (false)
    public static double adjustForHighLatitude$default(
            PrayerTimes prayerTimes,
            HighLatitudesMethod highLatitudesMethod,
            double time,
            double referenceTime,
            double angle,
            double nightHours,
            boolean beforeReference,
            int defaultMask,
            Object marker
    ) {
        return prayerTimes.adjustForHighLatitude(highLatitudesMethod, time, referenceTime, angle, nightHours, (defaultMask & 32) != 0 ? false : beforeReference);
    }

    /**
     * shariahOverride may be null, and then the method's own midnight rule applies; the other
     * object parameters are checked for null.
     */
    public PrayerTimes(
            CalculationMethod calculationMethod,
            int year,
            int month,
            int day,
            double timezone,
            Coordinates coordinates,
            AsrMethod asrMethod,
            HighLatitudesMethod highLatitudesMethod,
            MidnightMethod shariahOverride
    ) {
        Intrinsics.checkNotNullParameter(calculationMethod, "method");
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Intrinsics.checkNotNullParameter(asrMethod, "asrMethod");
        Intrinsics.checkNotNullParameter(highLatitudesMethod, "highLatitudesMethod");
        double julianDayBase = julianDay(year, month, day);
        // Moves the base back by longitude/360 of a day so the sun is sampled around local rather
        // than Greenwich midnight; longitude 90 shifts it a quarter day earlier.
        double longitudeJulianAdjustment = coordinates.getLongitude() / 360;
        julianDayBase -= longitudeJulianAdjustment;

        // The sun is sampled at guessed day fractions: 5/24 for Imsak and Fajr, 6/24 for sunrise,
        // 12/24 for noon, 13/24 for Asr, and 18/24 for sunset, Maghrib and Isha.
        double imsak = this.hourAngleTime(julianDayBase, imsakOffset, 0.20833333333333334, true, coordinates);
        double fajr = this.hourAngleTime(julianDayBase, calculationMethod.getFajrAngle(), 0.20833333333333334, true, coordinates);
        MinuteOrAngle horizon = horizonAngle(coordinates);
        double sunrise = this.hourAngleTime(julianDayBase, horizon, 0.25, true, coordinates);
        double noon = this.noonTransit(julianDayBase, 0.5);
        double asr = this.asrTime(julianDayBase, asrMethod.getAsrFactor(), 0.5416666666666666, coordinates);
        double sunset = this.timeAfterNoon(julianDayBase, horizon, 0.75, coordinates);
        double maghrib = this.timeAfterNoon(julianDayBase, calculationMethod.getMaghribAngle(), 0.75, coordinates);
        double isha = this.timeAfterNoon(julianDayBase, calculationMethod.getIshaAngle(), 0.75, coordinates);
        // Converts local mean solar time to zone time; timezone 1 at longitude 0 adds one hour.
        double timezoneAdjustment = timezone - coordinates.getLongitude() / 15;
        fajr += timezoneAdjustment;
        sunrise += timezoneAdjustment;
        noon += timezoneAdjustment;
        imsak += timezoneAdjustment;
        asr += timezoneAdjustment;
        sunset += timezoneAdjustment;
        maghrib += timezoneAdjustment;
        isha += timezoneAdjustment;
        if (highLatitudesMethod != HighLatitudesMethod.None) {
            // Night length is the forward span from sunset to sunrise; morning times are bounded
            // before sunrise and evening times after sunset.
            double nightHours = this.timeDifference(sunset, sunrise);
            imsak = this.adjustForHighLatitude(highLatitudesMethod, imsak, sunrise, imsakOffset.getValue(), nightHours, true);
            fajr = this.adjustForHighLatitude(highLatitudesMethod, fajr, sunrise, calculationMethod.getFajrAngle().getValue(), nightHours, true);
            // Mask 32 makes the bridge pass false for beforeReference, so these times are measured
            // after sunset.
            isha = adjustForHighLatitude$default(this, highLatitudesMethod, isha, sunset, calculationMethod.getIshaAngle().getValue(), nightHours, false, 32, null);
            maghrib = adjustForHighLatitude$default(this, highLatitudesMethod, maghrib, sunset, calculationMethod.getMaghribAngle().getValue(), nightHours, false, 32, null);
        }

        // Minute offsets are applied after the high-latitude step, so Imsak lands 10 minutes
        // before the already adjusted Fajr.
        if (imsakOffset.isMinutes()) {
            imsak = fajr - imsakOffset.getValue() / 60;
        }

        // A minute-based Maghrib counts from sunset, and a minute-based Isha counts from this
        // Maghrib rather than from sunset.
        double maghribPrayerTime = calculationMethod.getMaghribAngle().isMinutes() ? sunset + calculationMethod.getMaghribAngle().getValue() / 60 : maghrib;
        if (calculationMethod.getIshaAngle().isMinutes()) {
            isha = maghribPrayerTime + calculationMethod.getIshaAngle().getValue() / 60;
        }

        // With the zero dhuhrOffset, dhuhr equals noon.
        double adjustedDhuhrTime = noon + dhuhrOffset.getValue() / 60;
        MidnightMethod realMidnightMethod;
        if (shariahOverride != null) {
            realMidnightMethod = shariahOverride;
        } else {
            realMidnightMethod = calculationMethod.getMidnightMethod();
        }

        double midnight;
        // Midnight is half of the forward span, so spans that cross midnight work: sunset 18 and
        // sunrise 6 give 18 + 12/2 = 24, stored as 0.
        switch (realMidnightMethod) {
            case MidSunsetToSunrise:
                midnight = sunset + this.timeDifference(sunset, sunrise) / 2;
                break;
            case MidSunsetToFajr:
                midnight = sunset + this.timeDifference(sunset, fajr) / 2;
                break;
            case MidMaghribToSunrise:
                midnight = maghribPrayerTime + this.timeDifference(maghribPrayerTime, sunrise) / 2;
                break;
            case MidMaghribToFajr:
                midnight = maghribPrayerTime + this.timeDifference(maghribPrayerTime, fajr) / 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Each stored time is wrapped into [0, 24), because adjustments and midpoints can run past
        // either end of the day.
        this.imsak = this.normalizeHours(imsak);
        this.fajr = this.normalizeHours(fajr);
        this.sunrise = this.normalizeHours(sunrise);
        this.dhuhr = this.normalizeHours(adjustedDhuhrTime);
        this.noon = this.normalizeHours(noon);
        this.asr = this.normalizeHours(asr);
        this.sunset = this.normalizeHours(sunset);
        this.maghrib = this.normalizeHours(maghribPrayerTime);
        this.isha = this.normalizeHours(isha);
        this.midnight = this.normalizeHours(midnight);
    }

    static {
        Companion = new Companion(null);
        // Imsak is 10 minutes before Fajr, and Dhuhr has no offset from solar noon.
        imsakOffset = MinuteOrAngleKt.minutesOf(10);
        dhuhrOffset = MinuteOrAngleKt.minutesOf(0);
    }

    /**
     * The pair that sunPosition returns.
     */
    public static final class SunPosition {
        public final double declination;
        public final double equationOfTime;

        public SunPosition(double declination, double equationOfTime) {
            this.declination = declination;
            this.equationOfTime = equationOfTime;
        }

        public final double getDeclination() {
            return this.declination;
        }

        public final double getEquationOfTime() {
            return this.equationOfTime;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
