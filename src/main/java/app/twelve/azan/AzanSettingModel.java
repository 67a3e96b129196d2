package app.twelve.azan;

import app.core.LocaleUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.json.JSONException;

/**
 * Per-user azan settings: which prayer slots trigger the azan, the reminder time and the volume.
 * equals and hashCode compare all ten fields by value.
 */
public final class AzanSettingModel {
    public static final AzanSettingModelCompanion companion = new AzanSettingModelCompanion((DefaultConstructorMarker) null);
    public Integer id;
    public Integer userId;
    public Integer azanId;
    public boolean morning;
    public boolean noon;
    public boolean afterNoon;
    public boolean evening;
    public boolean night;
    public int reminderTime;

    /**
     * Volume is a fraction, and 0.8 is the default. fromJson divides the JSON value by 100, so 80
     * becomes 0.8.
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
     * Bit n of defaultsMask replaces parameter n with its default. Bits 1, 2 and 4 set the ids to
     * null; 8 sets morning true; 16 sets noon true; 32 sets afterNoon false; 64 sets evening true;
     * 128 sets night false; 256 sets reminderTime to 0; 512 sets volume to 0.8. For example, a
     * mask of 24 keeps every argument except morning and noon, which become true.
     */
    public /* synthetic */ AzanSettingModel(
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
     * Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, which matches
     * Float.hashCode.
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
     * Combines all ten fields with the multiplier 31 in declaration order; null ids hash as 0.
     * This must stay consistent with equals.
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
        Integer idValue = this.id;
        Integer userIdValue = this.userId;
        Integer azanIdValue = this.azanId;
        boolean morningValue = this.morning;
        boolean noonValue = this.noon;
        boolean afterNoonValue = this.afterNoon;
        boolean eveningValue = this.evening;
        boolean nightValue = this.night;
        int reminderTimeValue = this.reminderTime;
        float volumeValue = this.volume;
        return "AzanSettingModel(id=" + idValue + ", userId=" + userIdValue + ", azanId=" + azanIdValue + ", morning=" + morningValue + ", noon=" + noonValue + ", afterNoon=" + afterNoonValue + ", evening=" + eveningValue + ", night=" + nightValue + ", reminderTime=" + reminderTimeValue +", volume="+volumeValue+")";
    }

    public static final class AzanSettingModelCompanion {
        public AzanSettingModelCompanion() {
        }

        /**
         * 1023 is binary 1111111111, which sets all ten default bits, so the arguments passed here
         * are ignored. The result has null ids, morning, noon and evening on, afterNoon and night
         * off, a reminder of 0 and a volume of 0.8.
         */
        public final AzanSettingModel createDefault() {
            return new AzanSettingModel(null, null, null, false, false, false, false, false, 0, 0.0f, 1023, null);
        }

        /**
         * The id keys are snake_case ("user_id", "azan_id") while the rest are camelCase. A
         * missing key or a value of the wrong type falls back to the same defaults as the
         * default-mask constructor. Numbers are truncated by intValue, so 3.7 becomes 3.
         */
        public final AzanSettingModel fromJson(String json) throws JSONException {
            Boolean boolValue;
            Boolean boolValue2;
            Boolean boolValue3;
            Boolean boolValue4;
            Boolean boolValue5;
            Intrinsics.checkNotNullParameter(json, "json");
            Map<String, Object> jsonMap = LocaleUtilsKt.parseJson(json);
            Object volumeValue = jsonMap.get("volume");
            Number numberValue = volumeValue instanceof Number ? (Number) volumeValue : null;

            Float volume = numberValue != null ? numberValue.floatValue() : null;

            Object value = jsonMap.get("id");
            Number numberValue2 = value instanceof Number ? (Number) value : null;
            Integer idValue = numberValue2 != null ? Integer.valueOf(numberValue2.intValue()) : null;
            Object value2 = jsonMap.get("user_id");
            Number numberValue3 = value2 instanceof Number ? (Number) value2 : null;
            Integer userIdValue = numberValue3 != null ? Integer.valueOf(numberValue3.intValue()) : null;
            Object value3 = jsonMap.get("azan_id");
            Number numberValue4 = value3 instanceof Number ? (Number) value3 : null;
            Integer azanIdValue = numberValue4 != null ? Integer.valueOf(numberValue4.intValue()) : null;
            Object value4 = jsonMap.get("morning");
            // Only a real Boolean counts. A string "true" or the number 1 is treated as missing
            // and the default is used.
            boolean morning = (value4 == null || (boolValue5 = value4 instanceof Boolean ? (Boolean) value4 : null) == null) ? true : boolValue5.booleanValue();
            Object value5 = jsonMap.get("noon");
            boolean noon = (value5 == null || (boolValue4 = value5 instanceof Boolean ? (Boolean) value5 : null) == null) ? true : boolValue4.booleanValue();
            Object value6 = jsonMap.get("afterNoon");
            boolean afterNoon = (value6 == null || (boolValue3 = value6 instanceof Boolean ? (Boolean) value6 : null) == null) ? false : boolValue3.booleanValue();
            Object value7 = jsonMap.get("evening");
            boolean evening = (value7 == null || (boolValue2 = value7 instanceof Boolean ? (Boolean) value7 : null) == null) ? true : boolValue2.booleanValue();
            Object value8 = jsonMap.get("night");
            boolean night = (value8 == null || (boolValue = value8 instanceof Boolean ? (Boolean) value8 : null) == null) ? false : boolValue.booleanValue();
            Object value9 = jsonMap.get("reminderTime");
            Number numberValue5 = value9 instanceof Number ? (Number) value9 : null;
            // Only a volume that is present is divided by 100, and it is not clamped: 50 gives 0.5
            // and 150 gives 1.5. A missing volume yields 0.8 as-is.
            return new AzanSettingModel(
                    idValue,
                    userIdValue,
                    azanIdValue,
                    morning,
                    noon,
                    afterNoon,
                    evening,
                    night,
                    numberValue5 != null ? numberValue5.intValue() : 0,
                    volume == null? 0.8f: volume/100
            );
        }

        public /* synthetic */ AzanSettingModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
