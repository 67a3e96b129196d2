/*
 * Holds one set of azan settings: three optional ids, the five boolean flags morning, noon,
 * afterNoon, evening and night, a reminder time and a playback volume. Instances come from
 * fromJson, or from createDefault, which calls the bit-mask constructor with every default bit
 * set. fromJson parses a JSON string and fills missing or wrongly typed fields with defaults.
 * equals, hashCode and toString cover all ten fields in the same order, so models with equal
 * fields behave as the same key in hashed collections.
 */
package app.twelve.azan;

import app.core.LocaleUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONException;

public final class AzanSettingModel {
    public static final AzanSettingModelCompanion companion = new AzanSettingModelCompanion(null);
    public Integer id;
    public Integer userId;
    public Integer azanId;
    public boolean morning;
    public boolean noon;
    public boolean afterNoon;
    public boolean evening;
    public boolean night;
    /**
     * Copied from the JSON reminderTime number and truncated to int; 0 when absent.
     */
    public int reminderTime;

    /**
     * Stored as a fraction: fromJson divides the JSON value by 100, so 80 becomes 0.8f. The
     * default is also 0.8f.
     */
    public float volume;

    public AzanSettingModel(Integer id, Integer userId, Integer azanId, boolean morning, boolean noon, boolean afterNoon, boolean evening, boolean night, int reminderTime, float volume) {
        this.id = id;
        this.userId = userId;
        this.azanId = azanId;
        this.morning = morning;
        this.noon = noon;
        this.afterNoon = afterNoon;
        this.evening = evening;
        this.night = night;
        this.reminderTime = reminderTime;
        this.volume = volume;
    }

    /**
     * Each set bit in defaultsMask replaces the matching argument with its default, from bit 0 for
     * id through bit 9 (512) for volume. The defaults are null ids, morning, noon and evening
     * true, afterNoon and night false, reminderTime 0 and volume 0.8f. For example, mask 520 (512
     * + 8) keeps the given values except morning, forced true, and volume, forced 0.8f. The marker
     * is ignored.
     */
    public AzanSettingModel(
            Integer id,
            Integer userId,
            Integer azanId,
            boolean morning,
            boolean noon,
            boolean afterNoon,
            boolean evening,
            boolean night,
            int reminderTime,
            float volume,
            int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (defaultsMask & 1) != 0 ? null : id,
                (defaultsMask & 2) != 0 ? null : userId,
                (defaultsMask & 4) != 0 ? null : azanId,
                (defaultsMask & 8) != 0 ? true : morning,
                (defaultsMask & 16) != 0 ? true : noon,
                (defaultsMask & 32) != 0 ? false : afterNoon,
                (defaultsMask & 64) != 0 ? true : evening,
                (defaultsMask & 128) != 0 ? false : night,
                (defaultsMask & 256) != 0 ? 0 : reminderTime,
                (defaultsMask & 512) != 0 ? 0.8f : volume
        );
    }

    public final float getVolume() {
        return this.volume;
    }

    /**
     * Identical references are equal at once; otherwise every field must match. Ids are compared
     * null-safely and volume with Float.compare, which treats NaN as equal to itself and 0.0f as
     * different from -0.0f.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AzanSettingModel)) {
                return false;
            }
            AzanSettingModel azanSettingModel = (AzanSettingModel) obj;
            if (!Intrinsics.areEqual(this.id, azanSettingModel.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userId, azanSettingModel.userId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.azanId, azanSettingModel.azanId)) {
                return false;
            }
            if (this.morning != azanSettingModel.morning) {
                return false;
            }
            if (this.noon != azanSettingModel.noon) {
                return false;
            }
            if (this.afterNoon != azanSettingModel.afterNoon) {
                return false;
            }
            if (this.evening != azanSettingModel.evening) {
                return false;
            }
            if (this.night != azanSettingModel.night) {
                return false;
            }
            if (this.reminderTime != azanSettingModel.reminderTime) {
                return false;
            }
            if (Float.compare(this.volume, azanSettingModel.volume) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier chain over the same fields in the same order as equals, with a null id
     * counting as 0. For example, id 1 gives idHash 31, and a null userId then makes 961 before
     * azanId is added.
     */
    public int hashCode() {
        Integer idValue = this.id;
        int azanIdHash = 0;
        int idHash = (idValue == null ? 0 : idValue.hashCode()) * 31;
        Integer userIdValue = this.userId;
        int userIdHash = (idHash + (userIdValue == null ? 0 : userIdValue.hashCode())) * 31;
        Integer azanIdValue = this.azanId;
        if (azanIdValue != null) {
            azanIdHash = azanIdValue.hashCode();
        }
        return ((((((((((((((userIdHash + azanIdHash) * 31) + Boolean.hashCode(this.morning)) * 31) + Boolean.hashCode(this.noon)) * 31) + Boolean.hashCode(this.afterNoon)) * 31) + Boolean.hashCode(this.evening)) * 31) + Boolean.hashCode(this.night)) * 31) + Integer.hashCode(this.reminderTime)) * 31) + Float.hashCode(this.volume);
    }

    public String toString() {
        return "AzanSettingModel(id=" + this.id + ", userId=" + this.userId + ", azanId=" + this.azanId + ", morning=" + this.morning + ", noon=" + this.noon + ", afterNoon=" + this.afterNoon + ", evening=" + this.evening + ", night=" + this.night + ", reminderTime=" + this.reminderTime +", volume="+this.volume+")";
    }

    public static final class AzanSettingModelCompanion {
        public AzanSettingModelCompanion() {
        }

        public final AzanSettingModel createDefault() {
            // Mask 1023 sets all ten bits (1 + 2 + ... + 512), so every argument passed here is
            // replaced. The result has null ids, morning, noon and evening on, afterNoon and night
            // off, reminderTime 0 and volume 0.8f.
            return new AzanSettingModel(null, null, null, false, false, false, false, false, 0, 0.0f, 1023, null);
        }

        /**
         * Declares JSONException. Once the map is built, no single field makes this fail: a
         * missing key or a wrongly typed value gives the same default the mask constructor uses,
         * with the volume case handled at the end.
         */
        public final AzanSettingModel fromJson(String json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            Map<String, Object> jsonMap = LocaleUtilsKt.parseJson(json);
            Object volumeValue = jsonMap.get("volume");
            Number volumeNumber = volumeValue instanceof Number ? (Number) volumeValue : null;

            Float volume = volumeNumber != null ? volumeNumber.floatValue() : null;

            Object idJson = jsonMap.get("id");
            Number idNumber = idJson instanceof Number ? (Number) idJson : null;
            // Numeric ids are truncated by intValue, so 7.9 becomes 7. A string such as "7" is not
            // a Number and gives null.
            Integer idValue = idNumber != null ? Integer.valueOf(idNumber.intValue()) : null;
            // The keys mix styles: user_id and azan_id here, camelCase for the flags and
            // reminderTime.
            Object userIdJson = jsonMap.get("user_id");
            Number userIdNumber = userIdJson instanceof Number ? (Number) userIdJson : null;
            Integer userIdValue = userIdNumber != null ? Integer.valueOf(userIdNumber.intValue()) : null;
            Object azanIdJson = jsonMap.get("azan_id");
            Number azanIdNumber = azanIdJson instanceof Number ? (Number) azanIdJson : null;
            Integer azanIdValue = azanIdNumber != null ? Integer.valueOf(azanIdNumber.intValue()) : null;
            Object morningJson = jsonMap.get("morning");
            // Each flag accepts only a JSON boolean. Anything else, including the string "true",
            // falls back to its default.
            boolean morning = morningJson instanceof Boolean ? (Boolean) morningJson : true;
            Object noonJson = jsonMap.get("noon");
            boolean noon = noonJson instanceof Boolean ? (Boolean) noonJson : true;
            Object afterNoonJson = jsonMap.get("afterNoon");
            boolean afterNoon = afterNoonJson instanceof Boolean ? (Boolean) afterNoonJson : false;
            Object eveningJson = jsonMap.get("evening");
            boolean evening = eveningJson instanceof Boolean ? (Boolean) eveningJson : true;
            Object nightJson = jsonMap.get("night");
            boolean night = nightJson instanceof Boolean ? (Boolean) nightJson : false;
            Object reminderTimeJson = jsonMap.get("reminderTime");
            Number reminderTimeNumber = reminderTimeJson instanceof Number ? (Number) reminderTimeJson : null;
            // A present volume is treated as a percentage and divided by 100, so 50 gives 0.5f.
            // When it is missing, the 0.8f default is used as is, without division.
            return new AzanSettingModel(
                    idValue,
                    userIdValue,
                    azanIdValue,
                    morning,
                    noon,
                    afterNoon,
                    evening,
                    night,
                    reminderTimeNumber != null ? reminderTimeNumber.intValue() : 0,
                    volume == null? 0.8f: volume/100
            );
        }

        public AzanSettingModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
