/*
 * Holds a chosen city's four localized names, its coordinates and its time-zone offset in hours,
 * and builds one from a map decoded from the Dart side's JSON. fromJson starts from the default
 * city and replaces each field whose key is present, so a partial map yields a mix of stored and
 * default values. getName picks the name field that matches an AppLanguage.
 */
package calendar;

import kotlin.NoWhenBranchMatchedException;

import app.core.AppLanguage;

import java.util.Map;

/**
 * A city the user picked for prayer times: its names in the app languages, its position in
 * degrees and its time zone in hours.
 */
public final class CalendarCity {
    public static final Companion Companion = new Companion();

    public final String faName;
    public final String enName;
    public final String arName;
    public final String urName;
    public final double latitude;
    public final double longitude;
    public final double timeZone;

    public CalendarCity(String faName, String enName, String arName, String urName, double latitude, double longitude, double timeZone) {
        this.faName = faName;
        this.enName = enName;
        this.arName = arName;
        this.urName = urName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getTimeZone() {
        return this.timeZone;
    }

    /**
     * Each of the four AppLanguage constants maps to its own field. Any other constant reaches the
     * default branch and throws. A null language throws NullPointerException from the switch.
     */
    public final String getName(AppLanguage language) {
        switch (language) {
            case en: return this.enName;
            case fa: return this.faName;
            case ar: return this.arName;
            case ur: return this.urName;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        public Companion() {}

        public final CalendarCity defaultCity() {
            // The offset is in hours, so 3.5 is three and a half hours. These values fill any key
            // fromJson does not find.
            return new CalendarCity("تهران", "Tehran", "طهران", "تہران", 35.6892, 51.3890, 3.5);
        }

        /**
         * Reads the keys the Dart side stores; a missing key keeps the default city's value.
         */
        public final CalendarCity fromJson(Map map) {
            // getOrDefault returns the stored value whenever the key exists, even if that value is
            // null. A stored null name therefore stays null, and a stored null number throws
            // NullPointerException on doubleValue. Casting through Number accepts Integer, Long or
            // Double, so a whole value such as 36 still becomes 36.0. A value of another type
            // throws ClassCastException.
            CalendarCity city = defaultCity();
            return new CalendarCity(
                (String) map.getOrDefault("faName", city.faName),
                (String) map.getOrDefault("enName", city.enName),
                (String) map.getOrDefault("arName", city.arName),
                (String) map.getOrDefault("urName", city.urName),
                ((Number) map.getOrDefault("latitude", city.latitude)).doubleValue(),
                ((Number) map.getOrDefault("longitude", city.longitude)).doubleValue(),
                ((Number) map.getOrDefault("timeZone", city.timeZone)).doubleValue());
        }
    }
}
