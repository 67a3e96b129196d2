/*
 * Computes Persian dates from the sun's apparent longitude at Tehran noon rather than from a
 * table. findNewYearDay drives the work: tehranLocalTime applies longitude and the equation of
 * time, solveSolarAngle steps back toward the 0-degree crossing, and sunApparentLongitude sums
 * periodic terms, aberration and a moon term. Each longitude call passes through julianCenturies,
 * which adds a deltaT chosen by Gregorian year via eraTable. Internal days are Julian day minus
 * 1721426, and jdToPersianDate and persianToJulianDay convert to and from Julian days.
 */
package calendar.iranian;

import app.converter.GregorianConverter;

public abstract class IranianCalendar {

    public static final int[] monthDayOffsets = {
        0,
        31,
        62,
        93,
        124,
        155,
        186,
        216,
        246,
        276,
        306,
        336,
        366
    };

    /**
     * Both epochs are on the internal day scale; epochStart1810 anchors deltaTParabolic and
     * epochStart1900 anchors centuriesFromYear.
     */
    public static final long epochStart1810 =
        new GregorianConverter(1810, 1, 1)
            .toJulianDay()
            - 1721426L;
    public static final long epochStart1900 =
        new GregorianConverter(1900, 1, 1)
            .toJulianDay()
            - 1721426L;

    /**
     * Coefficient sets run in ascending powers for evaluatePolynomial; the 1900 and 1800 sets take
     * centuries from centuriesFromYear, and the 1700 and 1600 sets take years since the century
     * start and yield seconds.
     */
    public static final double[] deltaTCoeffs1900 = {
        -0.000020,
        0.000297,
        0.025184,
        -0.181133,
        0.553040,
        -0.861938,
        0.677066,
        -0.212591
    };
    public static final double[] deltaTCoeffs1800 = {
        -0.000009,
        0.003844,
        0.083563,
        0.865736,
        4.867575,
        15.845535,
        31.332267,
        38.291999,
        28.316289,
        11.636204,
        2.043794
    };
    public static final double[] deltaTCoeffs1700 = {
        8.118780842,
        -0.005092142,
        0.003336121,
        -0.0000266484
    };
    public static final double[] deltaTCoeffs1600 = {196.58333, -4.0675, 0.0219167};

    public static final double[] sunMeanLongitudeCoeffs = {280.46645, 36000.76983, 0.0003032};
    public static final double[] sunMeanAnomalyCoeffs = {
        357.52910,
        35999.05030,
        -0.0001559,
        -0.00000048
    };
    public static final double[] earthOrbitEccentricityCoeffs = {
        0.016708617,
        -0.000042037,
        -0.0000001236
    };
    /**
     * Built from degrees, minutes and seconds, so the constant term is about 23.439291 degrees and
     * the others are arcseconds over 3600.
     */
    public static final double[] obliquityCoeffs = {
        dmsToDegrees(23, 26, 21.448),
        dmsToDegrees(0, 0, -46.8150),
        dmsToDegrees(0, 0, -0.00059),
        dmsToDegrees(0, 0, 0.001813)
    };
    public static final double[] moonNodeCoeffs = {124.9, -1934.134, 0.002063};
    public static final double[] moonMeanLongitudeCoeffs = {
        201.11,
        72001.5377,
        0.00057
    };

    /**
     * deltaT takes the first entry whose startYear is not above the year, so entries must stay in
     * descending order; 1950 skips 2020 and 1988 and stops at 1900, and Integer.MIN_VALUE catches
     * every earlier year.
     */
    public static final EraEntry[] eraTable = {
        // startYear is the first Gregorian year of each era.
        new EraEntry(2020, Era.Default),
        new EraEntry(1988, Era.Year1988to2019),
        new EraEntry(1900, Era.Year1900to1987),
        new EraEntry(1800, Era.Year1800to1899),
        new EraEntry(1700, Era.Year1700to1799),
        new EraEntry(1620, Era.Year1620to1699),
        new EraEntry(Integer.MIN_VALUE, Era.Default)
    };

    /**
     * solveSolarAngle estimates when the sun last reached 0 degrees, no later than Tehran noon of
     * currentDay; the result stays on the internal day scale.
     */
    public static long findNewYearDay(long currentDay) {

        // Find the `true` noon on that day, or close to it.
        double approxNoon = tehranLocalTime(currentDay);

        long firstGuess = (long) Math.floor(
            solveSolarAngle(
                0,
                approxNoon
            )
        );
        long day;
        // Tests Tehran noon from the day before the estimate to the day after, stops at the first
        // longitude in 0 to 2 degrees, and returns the day before it; with no match the loop ends
        // at firstGuess + 2 and firstGuess + 1 is returned.
        for (
            day = firstGuess - 1;
            day != firstGuess + 2;
            day++
        ) {
            double tehranAngle = sunApparentLongitude(
                tehranLocalTime(day)
            );
            if (0 <= tehranAngle && tehranAngle <= 2) break;
        }
        return day - 1L;
    }

    /**
     * The year is the count of mean 365.242189-day years from a fixed base to the governing
     * new-year day, rounded by adding 0.5 before floor, plus one; persianToJulianDay then
     * recomputes that year's first day as a Julian day.
     */
    public static int[] jdToPersianDate(long julianDay) {
        // Subtracting 1721425 gives a day count one above the time scale.
        int year = (int) Math.floor(
            (findNewYearDay(julianDay - 1721425) - 226895L)
            / 365.242189 +
            0.5
        ) +
        1;
        long newYear = persianToJulianDay(
            year,
            1,
            1
        );

        // This is the 1-based day of the year. Day 187 gives month 7, day 1.
        int dayOfYear = (int) (julianDay + 1 - newYear);
        int month = monthOfDayOfYear(dayOfYear);
        int day = dayOfYear - daysBeforeMonth(month);
        return new int[] { year, month, day };
    }

    /**
     * Adds coefficients[i] times variable to the i with a running power; {1, 2, 3} at 2 gives 1 +
     * 4 + 12 = 17. An empty array throws.
     */
    public static double evaluatePolynomial(
        final double[] coefficients,
        final double variable
    ) {
        double result = coefficients[0];
        double power = 1.0;
        for (int i = 1; i < coefficients.length; i++) {
            power *= variable;
            result += coefficients[i] * power;
        }
        return result;
    }

    public static double sumPeriodicTerms(final double c) {
        double sum = 0;

        // Periodic terms of the solar longitude
        sum += periodicTerm(c, 403406, 270.54861, 0.9287892);
        sum += periodicTerm(c, 195207, 340.19128, 35999.1376958);
        sum += periodicTerm(c, 119433, 63.91854, 35999.4089666);
        sum += periodicTerm(c, 112392, 331.26220, 35998.7287385);
        sum += periodicTerm(c, 3891, 317.843, 71998.20261);
        sum += periodicTerm(c, 2819, 86.631, 71998.4403);
        sum += periodicTerm(c, 1721, 240.052, 36000.35726);
        sum += periodicTerm(c, 660, 310.26, 71997.4812);
        sum += periodicTerm(c, 350, 247.23, 32964.4678);
        sum += periodicTerm(c, 334, 260.87, -19.441);
        sum += periodicTerm(c, 314, 297.82, 445267.1117);
        sum += periodicTerm(c, 268, 343.14, 45036.884);
        sum += periodicTerm(c, 242, 166.79, 3.1008);
        sum += periodicTerm(c, 234, 81.53, 22518.4434);
        sum += periodicTerm(c, 158, 3.5, -19.9739);
        sum += periodicTerm(c, 132, 132.75, 65928.9345);
        sum += periodicTerm(c, 129, 182.95, 9038.0293);
        sum += periodicTerm(c, 114, 162.03, 3034.7684);
        sum += periodicTerm(c, 99, 29.8, 33718.148);
        sum += periodicTerm(c, 93, 266.4, 3034.448);
        sum += periodicTerm(c, 86, 249.2, -2280.773);
        sum += periodicTerm(c, 78, 157.6, 29929.992);
        sum += periodicTerm(c, 72, 257.8, 31556.493);
        sum += periodicTerm(c, 68, 185.1, 149.588);
        sum += periodicTerm(c, 64, 69.9, 9037.75);
        sum += periodicTerm(c, 46, 8.0, 107997.405);
        sum += periodicTerm(c, 38, 197.1, -4444.176);
        sum += periodicTerm(c, 37, 250.4, 151.771);
        sum += periodicTerm(c, 32, 65.3, 67555.316);
        sum += periodicTerm(c, 29, 162.7, 31556.080);
        sum += periodicTerm(c, 28, 341.5, -4561.540);
        sum += periodicTerm(c, 27, 291.6, 107996.706);
        sum += periodicTerm(c, 27, 98.5, 1221.655);
        sum += periodicTerm(c, 25, 146.7, 62894.167);
        sum += periodicTerm(c, 24, 110.0, 31437.369);
        sum += periodicTerm(c, 21, 5.2, 14578.298);
        sum += periodicTerm(c, 21, 342.6, -31931.757);
        sum += periodicTerm(c, 20, 230.9, 34777.243);
        sum += periodicTerm(c, 18, 256.1, 1221.999);
        sum += periodicTerm(c, 17, 45.3, 62894.511);
        sum += periodicTerm(c, 14, 242.9, -4442.039);
        sum += periodicTerm(c, 13, 115.2, 107997.909);
        sum += periodicTerm(c, 13, 151.8, 119.066);
        sum += periodicTerm(c, 13, 285.3, 16859.071);
        sum += periodicTerm(c, 12, 53.3, -4.578);
        sum += periodicTerm(c, 10, 126.6, 26895.292);
        sum += periodicTerm(c, 10, 205.7, -39.127);
        sum += periodicTerm(c, 10, 85.9, 12297.536);
        sum += periodicTerm(c, 10, 146.1, 90073.778);

        return sum;
    }

    /**
     * Adds a linear mean longitude, the scaled periodic sum, aberration and moonPerturbation, all
     * in degrees, then wraps into -180 to 180.
     */
    public static double sunApparentLongitude(final double time) {
        double julianCenturies = julianCenturies(time);
        double geomMeanLongitude = 282.7771834 + 36000.76953744 * julianCenturies;
        double sunPositionLongitude = sumPeriodicTerms(julianCenturies);
        double aberration = aberration(julianCenturies);
        double nutation = moonPerturbation(julianCenturies);
        // 5.729577951308232e-6 equals 180/π × 10⁻⁷.
        double λ =
            geomMeanLongitude +
            5.729577951308232e-6 * sunPositionLongitude +
            aberration +
            nutation;
        return wrapDegrees180(λ);
    }

    // Gets the number of days since the beginning of a Persian year
    // `month` must be in 1..=12, as "the number of days ..."
    // does not make sense otherwise.
    public static int daysBeforeMonth(final int month) {
        // daysBeforeMonth(7) is 186. Month 13 yields 366, and month 0 throws.
        return monthDayOffsets[month - 1];
    }

    /**
     * For 1910, days is 36524, 36524.5 squared over 41,048,480 is about 32.5, and the result is
     * about 17.5 / 86400 days.
     */
    public static double deltaTParabolic(int gregorianYear) {
        // This is a count of days from epochStart1810 to January 1 of the year.
        // For 1810 the result is about -15 / 86400.
        double days = new GregorianConverter(gregorianYear, 1, 1)
                .toJulianDay() -
            1721426L -
            epochStart1810;
        double result = Math.pow(days + 0.5, 2) / 41_048_480.;
        return (result - 15) / 86400;
    }

    /**
     * Years before 1620 and from 2020 on use deltaTParabolic; the trailing return is reached only
     * when no entry matches.
     */
    public static double deltaT(final double time) {
        final int gregorianYear = gregorianYear(time);

        for (EraEntry entry : eraTable) {
            if (entry.startYear > gregorianYear) {
                continue;
            }

            switch (entry.era) {
                case Default:
                    return deltaTParabolic(gregorianYear);
                case Year1988to2019:
                    return deltaTRecent(gregorianYear);
                case Year1900to1987:
                    return deltaT1900to1987(gregorianYear);
                case Year1800to1899:
                    return deltaT1800to1899(gregorianYear);
                case Year1700to1799:
                    return deltaT1700to1799(gregorianYear);
                case Year1620to1699:
                    return deltaT1600to1699(gregorianYear);
            }

            break;
        }

        return deltaTParabolic(gregorianYear);
    }

    /**
     * The bracket combines mean longitude, mean anomaly, eccentricity and y = tan²(obliquity / 2)
     * in radians, so dividing by 2π yields a fraction of a day.
     */
    public static double equationOfTime(final double time) {
        double julianCenturies = julianCenturies(time);
        double geomMeanLongitudeSun = evaluatePolynomial(
            sunMeanLongitudeCoeffs,
            julianCenturies
        );
        double geomMeanAnomalySun = evaluatePolynomial(
            sunMeanAnomalyCoeffs,
            julianCenturies
        );
        double eccentricityEarthOrbit = evaluatePolynomial(
            earthOrbitEccentricityCoeffs,
            julianCenturies
        );

        double meanObliquityOfEcliptic = obliquity(julianCenturies);
        double obliquityCorrection = meanObliquityOfEcliptic / 2.0;
        double variableY = Math.tan(
            Math.toRadians(obliquityCorrection)
        );
        variableY *= variableY;

        double equationOfTime =
            (variableY * Math.sin(Math.toRadians(2 * geomMeanLongitudeSun)) -
            2 * eccentricityEarthOrbit * Math.sin(Math.toRadians(geomMeanAnomalySun)) +
            4 * eccentricityEarthOrbit * variableY * Math.sin(Math.toRadians(geomMeanAnomalySun)) *
            Math.cos(Math.toRadians(2 * geomMeanLongitudeSun)) -
            0.5 * Math.pow(variableY, 2) * Math.sin(Math.toRadians(4 * geomMeanLongitudeSun)) -
            1.25 * Math.pow(eccentricityEarthOrbit, 2) * Math.sin(Math.toRadians(2 * geomMeanAnomalySun))) /
            (2 * Math.PI);

        // Clamp to [-0.5, 0.5] days.
        return Math.copySign(Math.min(Math.abs(equationOfTime), 0.5), equationOfTime);
    }

    public static double degreesToTurns(final double degrees) {
        return degrees / 360;
    }

    /**
     * Adds deltaT before converting to centuries, so each call also converts time to a Gregorian
     * year through GregorianConverter.
     */
    public static double julianCenturies(final double time) {
        double ephemerisTime = time + deltaT(time);
        return (ephemerisTime - 730120.5) / 36525;
    }


    /**
     * Floors time and adds 1721426 to recover a Julian day before asking GregorianConverter for
     * the year.
     */
    public static int gregorianYear(final double time) {
        long julianDay = (long) Math.floor(time) + 1721426L;
        return new GregorianConverter(julianDay)
            .getYear();
    }

    /**
     * Measures to July 1 of year; 1900 gives 181 / 36525, about 0.004955 centuries.
     */
    public static double centuriesFromYear(final int year) {
        final long julianDay = new GregorianConverter(year, 7, 1)
            .toJulianDay();
        return (julianDay - 1721426L - epochStart1900) / 36525.0;
    }

    public static double obliquity(final double time) {
        return evaluatePolynomial(obliquityCoeffs, time);
    }

    public static double moonPerturbation(final double time) {
        final double moonNodeLongitude = evaluatePolynomial(
            moonNodeCoeffs,
            time
        );

        final double meanLongitudeMoon = evaluatePolynomial(
            moonMeanLongitudeCoeffs,
            time
        );

        return -0.004778 * Math.sin(Math.toRadians(moonNodeLongitude)) -
            0.0003667 * Math.sin(Math.toRadians(meanLongitudeMoon));
    }

    /**
     * Seconds fold into minutes, then minutes into degrees; (23, 26, 21.448) gives about
     * 23.439291.
     */
    public static double dmsToDegrees(final int d, final int m, final double s) {
        final double minuteTotal = s / 60.0 + m;

        return minuteTotal / 60.0 + d;
    }

    // Convert to the principal range.
    public static double normalizeDegrees(final double degrees) {
        // Java's % keeps the dividend's sign, so negative remainders get 360 added; -30 becomes
        // 330.
        double temp = degrees % 360;
        return temp < 0 ? temp + 360 : temp;
    }

    /**
     * The first step uses positiveDegrees, so it always moves back; 10 degrees past angle moves
     * about 10.15 days. The second step is signed and corrects either way.
     */
    public static double solveSolarAngle(final double angle, final double start) {
        double examinedJd = start;

        // Days the mean sun needs to move one degree (365.242189 / 360).
        double s = 1.0145616361111112;

        // Two correction steps toward the moment the sun reaches `angle`;
        // `min` keeps the result from passing `start`.
        examinedJd -= positiveDegrees(wrapDegrees180(sunApparentLongitude(examinedJd) - angle)) * s;
        return Math.min(start, examinedJd - wrapDegrees180(sunApparentLongitude(examinedJd) - angle) * s);
    }

    /**
     * 190 becomes -170 and 180 becomes -180.
     */
    public static double wrapDegrees180(final double degrees) {
        return normalizeDegrees(degrees + 180) - 180;
    }

    /**
     * The estimate from year - 1 mean years plus a fixed base lets findNewYearDay locate that
     * year's first day; month and day offsets follow, and 1721426 returns a Julian day.
     */
    public static long persianToJulianDay(final int year, final int month, final int day) {
        long newYear = findNewYearDay(
            (int) ((year - 1) * 365.242189) +
            227075L
        );

        // Shift all the way to give the correct julian day
        return newYear + (daysBeforeMonth(month) + day - 1) + 1721426L;
    }

    // Moment of apparent noon in Tehran (longitude 52.5) on the given day.
    public static double tehranLocalTime(final double jd) {
        double lon = wrapDegrees180(52.5);
        return localSolarTime(jd, lon);
    }

    /**
     * Adds half a day, then subtracts longitude / 360 of a day; 52.5 degrees is about 0.1458 day.
     */
    public static double localSolarTime(final double jd, final double longitude) {
        double trueSolarTime = trueSolarTime(jd + 0.5, longitude);
        return trueSolarTime - degreesToTurns(longitude);
    }

    /**
     * The equation of time is evaluated at the longitude-shifted moment but subtracted from the
     * unshifted time.
     */
    public static double trueSolarTime(final double time, final double longitude) {
        double eot = equationOfTime(time - degreesToTurns(longitude));

        return time - eot;
    }

    public static double aberration(final double c) {
        return Math.cos(
            Math.toRadians(177.63 + 35999.01848 * c)
        ) * 0.0000974 - 0.005575;
    }

    public static double deltaT1900to1987(final int year) {
        final double centuries = centuriesFromYear(year);
        return evaluatePolynomial(deltaTCoeffs1900, centuries);
    }

    public static double deltaT1800to1899(final int year) {
        final double centuries = centuriesFromYear(year);
        return evaluatePolynomial(deltaTCoeffs1800, centuries);
    }

    /**
     * 1700 gives 8.118780842 seconds before dividing by 86400.
     */
    public static double deltaT1700to1799(final int year) {
        final double result = evaluatePolynomial(deltaTCoeffs1700, year - 1700);
        return result / 86400.0;
    }

    /**
     * 1650 gives 196.58333 - 203.375 + 54.79 ≈ 48.0 seconds before dividing by 86400.
     */
    public static double deltaT1600to1699(final int year) {
        final double result = evaluatePolynomial(deltaTCoeffs1600, year - 1600);
        return result / 86400.0;
    }

    /**
     * 2000 gives 67 / 86400 days.
     */
    public static double deltaTRecent(final int year) {
        return (year - 1933) / 86400.0;
    }

    /**
     * Day 31 stops at 1 and day 32 at 2; day 0 or less returns 0, and days above 366 run past the
     * array and throw.
     */
    public static int monthOfDayOfYear(final int dayOfYear) {
        int i = 0;
        while (dayOfYear > monthDayOffsets[i]) {
            i++;
        }

        return i;
    }

    public static double positiveDegrees(
        final double degrees
    ) {
        return degrees < 0 ? degrees + 360 : degrees;
    }

    public static double periodicTerm(
        final double c,
        final int amplitude,
        final double phase,
        final double rate
    ) {
        return amplitude * Math.sin(Math.toRadians(phase + rate * c));
    }

    /**
     * Default serves both the newest and the oldest years.
     */
    public enum Era {
        Default,
        Year1988to2019,
        Year1900to1987,
        Year1800to1899,
        Year1700to1799,
        Year1620to1699;
    }

    public static class EraEntry {

        public final int startYear;
        public final Era era;

        public EraEntry(final int startYear, final Era era) {
            this.startYear = startYear;
            this.era = era;
        }
    }

}
