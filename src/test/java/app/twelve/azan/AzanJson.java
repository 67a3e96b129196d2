/*
 * Builds the JSON alarm params the tests send: fixed city and title fields plus the given report
 * id, type and time, formatted to microseconds.
 */
package app.twelve.azan;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** The alarm params the Dart side sends for an azan. */
public final class AzanJson {
    /**
     * "azanTime" is always "morning" whatever type is passed; only "type", "datetime" and
     * "azanReportId" vary.
     */
    public static String params(LocalDateTime at, String type, long reportId) {
        return "{\"id\":1,\"azanReportId\":" + reportId + ",\"title\":\"t\",\"city\":\"تهران\",\"enCity\":\"Tehran\","
                + "\"arCity\":\"طهران\",\"urCity\":\"تہران\",\"leftTime\":10,\"azanTime\":\"morning\",\"datetime\":\""
                + at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")) + "\",\"type\":\"" + type + "\"}";
    }

    /**
     * Defaults to now, "morning" and report id 5, the row the alarm tests seed.
     */
    public static String params() {
        return params(LocalDateTime.now(), "morning", 5);
    }
}
