/*
 * Drives the alarm method channel from the Dart side of a freshly set-up MainActivity engine and
 * checks the results in Robolectric's shadow AlarmManager and package manager. Each test gets a
 * messenger, sends setAlarm or cancelAlarm with maps built by args(), then inspects the scheduled
 * alarms, the boot receiver's enabled state and the calls the messenger records going to Dart. The
 * first test imitates a reboot by cancelling every alarm and broadcasting BOOT_COMPLETED; the
 * second fires the pending intents directly. Channel singletons are dropped after each test so the
 * next activity's engine registers its own handlers.
 */
package app.twelve.AlarmManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.twelve.appWidgets.Widgets;
import app.twelve.MainActivity;
import app.twelve.azan.AzanJson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmSetupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow over the same AlarmManager the app code gets from getSystemService, so alarms the app
     * schedules show up in getScheduledAlarms().
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private BinaryMessenger messenger() {
        // setup() runs the activity through create, start and resume, so its engine has the
        // channels attached before anything is sent on them.
        return Robolectric.buildActivity(MainActivity.class).setup().get()
                .getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    private static Map<String, Object> args(int id, long time, String params) {
        // The map in the shape setAlarm reads: the id, the trigger time in epoch millis, and a
        // params string that comes back to Dart when the alarm fires.
        return Map.of("id", id, "time", time, "params", params);
    }

    private int rebootState() {
        // The tests read this as the sign that alarms are stored: ENABLED after a setAlarm,
        // DISABLED once the last one is cancelled.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, RebootBroadcastReceiver.class));
    }

    @After
    public void resetChannels() {
        Widgets.resetChannels();
    }

    @Test
    public void setCancelAndRescheduleAfterBoot() {
        BinaryMessenger messenger = messenger();
        // One hour ahead (3,600,000 ms), so this alarm survives the boot replay; alarm 8 below is
        // one second in the past.
        long ahead = System.currentTimeMillis() + 3_600_000L;
        assertEquals(true, messenger.send("app.twelve/alarm", "setAlarm", args(7, ahead, "a")).value);
        // A past time is still scheduled, so two alarms exist right after, but the boot receiver
        // does not set it again.
        messenger.send("app.twelve/alarm", "setAlarm", args(8, System.currentTimeMillis() - 1000, "b"));
        List<ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(2, set.size());
        // The next alarm must be an exact RTC wake-up that may fire while the device is idle.
        ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        assertTrue(first.allowWhileIdle);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, first.getWindowLengthMs());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, rebootState());

        // A reboot drops every alarm; the receiver sets again only the one still ahead.
        for (ScheduledAlarm alarm : set) {
            app.getSystemService(AlarmManager.class).cancel(alarm.operation);
        }
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper; idling it runs the boot receiver before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(ahead, alarms.peekNextScheduledAlarm().triggerAtTime);

        // Cancelling id 7 removes its alarm and, with no stored alarm left, disables the boot
        // receiver.
        assertEquals(true, messenger.send("app.twelve/alarm", "cancelAlarm", Map.of("id", 7)).value);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, rebootState());
        // Any unknown method gets a notImplemented reply.
        assertTrue(messenger.send("app.twelve/alarm", "other", null).notImplemented);
    }

    @Test
    public void firedAlarmGoesToDartUnlessAzan() throws Exception {
        BinaryMessenger messenger = messenger();
        long ahead = System.currentTimeMillis() + 60_000L;
        messenger.send("app.twelve/alarm", "setAlarm", args(3, ahead, "{\"x\":1}"));
        messenger.send("app.twelve/alarm", "setAlarm", args(4, ahead, AzanJson.params()));
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Sending each PendingIntent stands in for the alarm going off; the receivers run once
            // the looper idles.
            alarm.operation.send();
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<MethodCall> calls = messenger.getInvocations("app.twelve/alarm");
        // Only the plain alarm reaches Dart, as onAlarm with its id and params; the azan alarm
        // makes no Dart call.
        assertEquals(1, calls.size());
        assertEquals("onAlarm", calls.get(0).method);
        assertEquals(Map.of("id", 3, "params", "{\"x\":1}"), calls.get(0).arguments);
        // The plain alarm is forgotten; the azan one (disabled azan: dropped) stays kept.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, rebootState());
    }
}
