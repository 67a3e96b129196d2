/*
 * Robolectric tests for the alarm path that plays an azan. A broadcast to AlarmBroadcastReceiver
 * carries a JSON "params" extra; when the azan setting, exact alarms, notifications and the
 * battery exemption are all granted and the time is close enough, the receiver marks the matching
 * azan_report row played and starts AzanService and AzanActivity with the same JSON as "azanData".
 * grant() turns every condition on before each test, so a test can switch off one at a time and
 * expect nothing to start. The helpers seed and read the report database directly and drain the
 * main looper after each broadcast. Other tests check AzanAlarm's time window, its param
 * validation and the per-manufacturer permission check.
 */
package app.twelve.azan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;

import app.alarm.AzanAlarmModel;
import app.core.ContextPreferencesKt;
import app.twelve.broadcastReceiver.AlarmBroadcastReceiver;

import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AzanAlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    /**
     * Baseline where every check passes; commit() writes synchronously, so the receiver sees the
     * flag at once.
     */
    @Before
    public void grant() {
        ContextPreferencesKt.getPreferences(app).edit().putBoolean("AZAN_ENABLED", true).commit();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        exempt(true);
    }

    /**
     * Toggles whether the package is exempt from battery optimizations, one of the conditions
     * checked before an azan plays.
     */
    private void exempt(boolean exempt) {
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), exempt);
    }

    /**
     * Opens or creates azan_report.db under the app's database path and makes sure the table
     * exists, so a test can seed rows before the receiver touches them; new rows default to
     * isPlayed 0.
     */
    private SQLiteDatabase reports() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("azan_report.db"), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS azan_report(id INTEGER PRIMARY KEY, isPlayed INTEGER NOT NULL DEFAULT 0)");
        return db;
    }

    /**
     * Reads isPlayed for one row; longForQuery throws if the row is absent, so only seeded ids may
     * be passed.
     */
    private long played(long id) {
        try (SQLiteDatabase db = reports()) {
            return android.database.DatabaseUtils.longForQuery(db, "SELECT isPlayed FROM azan_report WHERE id = ?", new String[]{"" + id});
        }
    }

    /**
     * Sends the alarm broadcast, idles the main looper so the receiver runs, then takes the next
     * started service from the shadow's queue; null means the alarm was refused.
     */
    private Intent fire(String params) {
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("params", params));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowApp.getNextStartedService();
    }

    @Test
    public void azanAtItsTimeMarksReportStartsServiceAndActivity() {
        try (SQLiteDatabase db = reports()) {
            db.execSQL("INSERT INTO azan_report(id, isPlayed) VALUES(?, 0)", new Object[]{5});
        }
        // The default params use report id 5 and the current time, matching the row seeded above.
        String params = AzanJson.params();
        Intent service = fire(params);
        assertEquals(1, played(5));
        assertEquals(AzanService.class.getName(), service.getComponent().getClassName());
        assertEquals(params, service.getStringExtra("azanData"));
        // The activity gets the same JSON, so both screen and service work from one payload.
        Intent activity = shadowApp.getNextStartedActivity();
        assertEquals(AzanActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals(params, activity.getStringExtra("azanData"));
    }

    @Test
    public void refusedAlarmsPlayNothing() {
        try (SQLiteDatabase db = reports()) {
            db.execSQL("INSERT INTO azan_report(id, isPlayed) VALUES(?, 0)", new Object[]{6});
        }
        // The same params are reused for the first two refusals, so only the changed setting
        // explains each null.
        String params = AzanJson.params(LocalDateTime.now(), "morning", 6);
        // Azan turned off: nothing may start.
        ContextPreferencesKt.getPreferences(app).edit().putBoolean("AZAN_ENABLED", false).commit();
        assertNull(fire(params));
        ContextPreferencesKt.getPreferences(app).edit().putBoolean("AZAN_ENABLED", true).commit();
        // Battery exemption withdrawn: nothing may start.
        exempt(false);
        assertNull(fire(params));
        exempt(true);
        // Two minutes ahead lies outside the window, so even with everything granted the alarm is
        // refused.
        assertNull(fire(AzanJson.params(LocalDateTime.now().plusMinutes(2), "morning", 6)));
        // None of the three refusals marked the seeded row.
        assertEquals(0, played(6));
        // No report row: the azan still plays.
        assertNotNull(fire(AzanJson.params(LocalDateTime.now(), "morning", 99)));
    }

    @Test
    public void oneMinuteWindow() {
        // Fifty seconds on either side counts as not past and seventy seconds on either side as
        // past, so the check is symmetric and its cutoff lies between 50 and 70 seconds.
        LocalDateTime now = LocalDateTime.now();
        assertFalse(past(now.plusSeconds(50)));
        assertFalse(past(now.minusSeconds(50)));
        assertTrue(past(now.plusSeconds(70)));
        assertTrue(past(now.minusSeconds(70)));
    }

    /**
     * Parses the JSON into an AzanAlarmModel and asks isAzanPast directly, without a broadcast.
     */
    private static boolean past(LocalDateTime at) {
        return AzanAlarm.INSTANCE.isAzanPast(AzanAlarmModel.Companion.fromIntentExtra(AzanJson.params(at, "night", 1)));
    }

    @Test
    public void validParams() {
        AzanAlarm alarm = AzanAlarm.INSTANCE;
        // No extra at all is invalid.
        assertFalse(alarm.hasValidParams(new Intent()));
        // JSON holding only an id is invalid.
        assertFalse(alarm.hasValidParams(new Intent().putExtra("params", "{\"id\":3}")));
        // A complete JSON with type "evening" and report id 1 is rejected, while the default
        // morning params below pass.
        assertFalse(alarm.hasValidParams(new Intent().putExtra("params", AzanJson.params(LocalDateTime.now(), "evening", 1))));
        assertTrue(alarm.hasValidParams(new Intent().putExtra("params", AzanJson.params())));
    }

    @Test
    public void xiaomiNeedsAutostartAndPopups() {
        AzanPrefs.Companion prefs = AzanPrefs.Companion;
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // App op 10021 is set to ignored; with the default manufacturer this op is not consulted,
        // so the check still passes.
        shadowOf(appOps).setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertTrue(prefs.hasAzanPermissions(app));
        // After the manufacturer is changed, the ignored op makes the check fail until it is
        // allowed.
        ShadowBuild.setManufacturer("XIAOMI");
        assertFalse(prefs.hasAzanPermissions(app));
        shadowOf(appOps).setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(prefs.hasAzanPermissions(app));
        // A second op, 10008, in the errored mode also fails the check for this manufacturer.
        shadowOf(appOps).setMode(10008, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(prefs.hasAzanPermissions(app));
        // Back on another manufacturer, losing the battery exemption alone is enough to fail.
        exempt(false);
        ShadowBuild.setManufacturer("Google");
        assertFalse(prefs.hasAzanPermissions(app));
    }
}
