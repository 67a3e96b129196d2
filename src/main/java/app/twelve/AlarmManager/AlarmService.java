package app.twelve.AlarmManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.twelve.broadcastReceiver.AlarmBroadcastReceiver;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the Dart side's alarms as exact wake-up alarms and keeps them (time and params by id) in
 * preferences, so they can be set again after a reboot. RebootBroadcastReceiver is enabled while
 * any alarm is kept.
 */
public final class AlarmService {
    static void setAlarm(Context context, int id, long time, String params) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent(context, id, params));
        times(context).edit().putLong(String.valueOf(id), time).apply();
        params(context).edit().putString(String.valueOf(id), params).apply();
        RebootBroadcastReceiver.enable(context);
    }

    static void cancelAlarm(Context context, int id) {
        context.getSystemService(AlarmManager.class).cancel(pendingIntent(context, id, null));
        forget(context, id);
    }

    /**
     * Sets every kept alarm still ahead again and forgets the rest.
     */
    public static void reschedule(Context context) {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : times(context).getAll().entrySet()) {
            int id = Integer.parseInt(entry.getKey());
            long time = (Long) entry.getValue();
            if (time > now) {
                setAlarm(context, id, time, params(context).getString(entry.getKey(), null));
            } else {
                forget(context, id);
            }
        }
    }

    /**
     * A fired alarm that is not an azan: it is forgotten, and "onAlarm" {id, params} goes to the
     * Dart side when an engine has registered the channel.
     */
    public static void handleAlarm(Context context, Intent intent) {
        int id = intent.getIntExtra("id", -1);
        forget(context, id);
        MethodChannel channel = AlarmSetup.channel;
        if (channel != null) {
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("id", id);
            arguments.put("params", intent.getStringExtra("params"));
            channel.invokeMethod("onAlarm", arguments);
        }
    }

    /**
     * The broadcast to AlarmBroadcastReceiver; the request code is the alarm id, so each id has
     * its own PendingIntent.
     */
    private static PendingIntent pendingIntent(Context context, int id, String params) {
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("params", params);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void forget(Context context, int id) {
        times(context).edit().remove(String.valueOf(id)).apply();
        params(context).edit().remove(String.valueOf(id)).apply();
        if (times(context).getAll().isEmpty()) {
            RebootBroadcastReceiver.disable(context);
        }
    }

    private static SharedPreferences times(Context context) {
        return context.getSharedPreferences("alarm_times", Context.MODE_PRIVATE);
    }

    private static SharedPreferences params(Context context) {
        return context.getSharedPreferences("alarm_params", Context.MODE_PRIVATE);
    }
}
