/*
 * Robolectric tests for AzanAlarmModel, AzanSettingModel and AzanPrefs. They build alarm extras
 * with AzanJson.params and check the parsed time, report id, alarm type and city. They also check
 * the display text in whatever language is stored under LANGUAGE_CODE, and the settings defaults
 * and conversions from JSON and from the AZAN_SETTINGS_MODEL preference. Preference writes use
 * commit, so the next read in the same test already sees them.
 */
package app.alarm;

import static org.junit.Assert.*;

import android.app.Application;

import app.alarmtype.AlarmType;
import app.core.ContextPreferencesKt;
import app.twelve.azan.AzanJson;
import app.twelve.azan.AzanPrefs;
import app.twelve.azan.AzanSettingModel;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AzanAlarmModelTest {
    /**
     * The nanosecond part has six significant fractional digits. One check below trims it to
     * three.
     */
    private static final LocalDateTime AT = LocalDateTime.of(2026, 12, 16, 5, 37, 12, 345678000);
    private final Application app = RuntimeEnvironment.getApplication();

    private static AzanAlarmModel model(String json) {
        return AzanAlarmModel.Companion.fromIntentExtra(json);
    }

    @Test
    public void readsAlarmExtra() {
        // The extra is built from the time, type key and report id passed here, and the model must
        // give each back.
        AzanAlarmModel m = model(AzanJson.params(AT, "morning", 5));
        assertEquals(AT, m.getDateTime());
        assertEquals(Long.valueOf(5), m.getAzanReportId());
        assertEquals("تهران", m.faCity);
        // With the fraction cut to .345, parsing still works and yields 345 milliseconds with the
        // microseconds gone.
        assertEquals(AT.withNano(345000000), model(AzanJson.params(AT, "midday", 5).replace(".345678", ".345")).getDateTime());
        // The type keys midday, night and pre map to MIDDAY_AZAN, NIGHT_AZAN and REMINDER.
        // Morning, checked on m below, maps to MORNING_AZAN.
        assertEquals(AlarmType.MIDDAY_AZAN, model(AzanJson.params(AT, "midday", 5)).getAlarmType());
        assertEquals(AlarmType.NIGHT_AZAN, model(AzanJson.params(AT, "night", 5)).getAlarmType());
        assertEquals(AlarmType.REMINDER, model(AzanJson.params(AT, "pre", 5)).getAlarmType());
        assertEquals(AlarmType.MORNING_AZAN, m.getAlarmType());
        // Another type is refused (with six digits the retry's parse error surfaces instead).
        assertThrows(IllegalArgumentException.class, () -> model(AzanJson.params(AT, "evening", 5).replace(".345678", ".345")));
    }

    @Test
    public void displayTextInAppLanguage() {
        String json = AzanJson.params(AT, "morning", 5);
        // With no LANGUAGE_CODE stored the text is Persian. Each commit below switches the
        // language used by the next model built.
        assertEquals("اذان صبح در تهران", model(json).getAzanDisplayText());
        ContextPreferencesKt.getPreferences(app).edit().putString("LANGUAGE_CODE", "en").commit();
        assertEquals("The morning azan in Tehran", model(json).getAzanDisplayText());
        ContextPreferencesKt.getPreferences(app).edit().putString("LANGUAGE_CODE", "ar").commit();
        assertEquals("أذان الصبح في طهران", model(json).getAzanDisplayText());
        // The pre type yields reminder text that counts minutes to the azan and names no city.
        assertEquals("10 دقيقة حتى أذان الصبح", model(AzanJson.params(AT, "pre", 5)).getAzanDisplayText());
    }

    @Test
    public void settingsAndTheirDefaults() throws Exception {
        AzanSettingModel defaults = AzanSettingModel.companion.createDefault();
        // Defaults by position: three nulls, five flags, reminder time 0 and volume 0.8.
        assertEquals(new AzanSettingModel(null, null, null, true, true, false, true, false, 0, 0.8f), defaults);
        // An empty object falls back to every default.
        assertEquals(defaults, AzanSettingModel.companion.fromJson("{}"));
        AzanSettingModel read = AzanSettingModel.companion.fromJson(
                "{\"user_id\":3,\"morning\":false,\"night\":\"true\",\"reminderTime\":10.7,\"volume\":80}");
        // Compared with the defaults, user_id 3 fills the second field, morning false clears the
        // first flag and reminderTime 10.7 truncates to 10. Volume 80 gives 0.8, and through prefs
        // below 50 gives 0.5, consistent with dividing by 100.
        assertEquals(new AzanSettingModel(null, 3, null, false, true, false, true, false, 10, 0.8f), read);

        assertEquals(defaults, AzanPrefs.Companion.getAzanSettings(app));
        ContextPreferencesKt.getPreferences(app).edit().putString("AZAN_SETTINGS_MODEL", "{bad").commit();
        // An unparsable stored string gives the defaults instead of throwing.
        assertEquals(defaults, AzanPrefs.Companion.getAzanSettings(app));
        ContextPreferencesKt.getPreferences(app).edit().putString("AZAN_SETTINGS_MODEL", "{\"volume\":50}").commit();
        assertEquals(0.5f, AzanPrefs.Companion.getAzanSettings(app).getVolume(), 0);
    }
}
