/*
 * Tests PrayerTimes for Tehran and for a far-north point. Times are decimal local hours, and wrap
 * folds any value into 0 to 24. The expected midnight and high-latitude times are rebuilt from
 * sunset, sunrise, maghrib and fajr. The tests cover fixed Tehran times and the midnight rule
 * chosen by MidnightMethod, or by the calculation method when it is null. They also cover how each
 * HighLatitudesMethod fills fajr and isha when the sun does not sink far enough.
 */
package app.prayer;

import static app.core.LocaleUtilsKt.formatHoursMinutes;
import static org.junit.Assert.*;

import org.junit.Test;

public class PrayerTimesTest {
    static final Coordinates TEHRAN = new Coordinates(35.6892, 51.3890, 0);

    static PrayerTimes tehran(CalculationMethod m, MidnightMethod midnight) {
        // 3.5 is the hour offset. Asr and the high-latitude rule are fixed, so only the
        // calculation method and the midnight rule vary.
        return new PrayerTimes(m, 2026, 12, 16, 3.5, TEHRAN, AsrMethod.Standard, HighLatitudesMethod.NightMiddle, midnight);
    }

    static double wrap(double h) {
        // Java's % keeps the dividend's sign, so -1.5 % 24 is -1.5. Adding 24 and taking % again
        // gives 22.5.
        return ((h % 24) + 24) % 24;
    }

    @Test
    public void tehranTimes() {
        PrayerTimes t = tehran(CalculationMethod.Tehran, MidnightMethod.MidSunsetToFajr);
        double[] v = {t.getFajr(), t.getSunrise(), t.getDhuhr(), t.getSunset(), t.getMaghrib(), t.getMidnight()};
        StringBuilder s = new StringBuilder();
        for (double h : v) s.append(formatHoursMinutes(h)).append(' ');
        assertEquals("05:37 07:07 12:00 16:53 17:13 23:15 ", s.toString());
        PrayerTimes mwl = tehran(CalculationMethod.MWL, null);
        // MWL's maghrib equals sunset exactly, while Tehran's maghrib (17:13) comes 20 minutes
        // after its sunset (16:53).
        assertEquals(mwl.getSunset(), mwl.getMaghrib(), 0);
        PrayerTimes makkah = tehran(CalculationMethod.Makkah, null);
        // Makkah puts isha exactly 1.5 hours after maghrib.
        assertEquals(makkah.getMaghrib() + 1.5, makkah.isha, 1e-9);
    }

    @Test
    public void midnightBranches() {
        PrayerTimes a = tehran(CalculationMethod.Tehran, MidnightMethod.MidSunsetToSunrise);
        // The night crosses midnight, so sunrise minus sunset is negative until wrapped. For
        // example, 7.12 - 16.88 = -9.77 wraps to 14.23. Half of that is 7.12, and 16.88 + 7.12 =
        // 24.0 wraps to 0.0.
        assertEquals(wrap(a.sunset + wrap(a.sunrise - a.sunset) / 2), a.midnight, 1e-9);
        PrayerTimes b = tehran(CalculationMethod.Tehran, MidnightMethod.MidMaghribToSunrise);
        // Maghrib 17:13 to sunrise 07:07: the middle lies past 24 and wraps.
        assertEquals(wrap(b.maghrib + wrap(b.sunrise - b.maghrib) / 2), b.midnight, 1e-9);
        // Maghrib 17.22 plus half of the 13.9-hour wrapped night (6.95) gives about 24.17, which
        // wraps to about 0.17.
        assertTrue(b.midnight < 1);
        PrayerTimes c = tehran(CalculationMethod.Tehran, MidnightMethod.MidMaghribToFajr);
        assertEquals(wrap(c.maghrib + wrap(c.fajr - c.maghrib) / 2), c.midnight, 1e-9);
        // No override: the method's own rule (MWL: sunset to sunrise; Tehran: sunset to fajr).
        assertEquals(tehran(CalculationMethod.MWL, MidnightMethod.MidSunsetToSunrise).midnight, tehran(CalculationMethod.MWL, null).midnight, 0);
        assertEquals(tehran(CalculationMethod.Tehran, MidnightMethod.MidSunsetToFajr).midnight, tehran(CalculationMethod.Tehran, null).midnight, 0);
    }

    @Test
    public void highLatitudeBranches() {
        // 64 N at midsummer: the sun never sinks 18 degrees, so fajr and isha have no angle time.
        Coordinates north = new Coordinates(64.1466, -21.9426, 0);
        PrayerTimes none = new PrayerTimes(CalculationMethod.MWL, 2026, 6, 21, 0, north, AsrMethod.Standard, HighLatitudesMethod.None, null);
        assertTrue(Double.isNaN(none.fajr) && Double.isNaN(none.isha));
        // Fractions of the night: NightMiddle uses 1/2 and OneSeventh uses 1/7. AngleBased uses
        // angle/60, which is 18/60 for fajr and 17/60 for isha. Index 3 is read only for
        // AngleBased isha.
        double[] portions = {0.5, 1.0 / 7, 18.0 / 60, 17.0 / 60};
        HighLatitudesMethod[] ways = {HighLatitudesMethod.NightMiddle, HighLatitudesMethod.OneSeventh, HighLatitudesMethod.AngleBased};
        for (int i = 0; i < 3; i++) {
            PrayerTimes t = new PrayerTimes(CalculationMethod.MWL, 2026, 6, 21, 0, north, AsrMethod.Standard, ways[i], null);
            // night is the wrapped sunset-to-sunrise length. Fajr takes its portion before
            // sunrise, and isha takes its portion after sunset.
            double night = wrap(t.sunrise - t.sunset);
            assertEquals(ways[i] + " fajr", wrap(t.sunrise - portions[i] * night), t.fajr, 1e-9);
            assertEquals(ways[i] + " isha", wrap(t.sunset + portions[i == 2 ? 3 : i] * night), t.isha, 1e-9);
            // Under each of the three rules tried, imsak sits exactly 10 minutes before fajr.
            assertEquals(ways[i] + " imsak", wrap(t.fajr - 10 / 60.0), t.imsak, 1e-9);
        }
    }
}
