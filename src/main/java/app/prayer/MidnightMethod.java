/*
 * Names the interval PrayerTimes halves to find midnight: from sunset or Maghrib to sunrise or
 * Fajr. The flag is true only for the two Maghrib-based methods, and the first two go through the
 * default-argument constructor.
 */
package app.prayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MidnightMethod {
    MidSunsetToSunrise(false, 1, null),
    MidSunsetToFajr(false, 1, null),
    MidMaghribToSunrise(true),
    MidMaghribToFajr(true);

    private final boolean isJafariOnly;

    MidnightMethod(boolean isJafariOnly) {
        this.isJafariOnly = isJafariOnly;
    }

    // Default-argument bridge: bit 1 of the mask selects the default (false)
    MidnightMethod(boolean isJafariOnly, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? false : isJafariOnly);
    }
}
