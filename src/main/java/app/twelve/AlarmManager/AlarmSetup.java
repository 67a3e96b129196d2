package app.twelve.AlarmManager;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * The "app.twelve/alarm" channel: the Dart side sets and cancels alarms on it, and AlarmService
 * sends fired alarms back on it.
 */
public final class AlarmSetup {
    /**
     * The channel of the engine that registered last; null until one has.
     */
    public static MethodChannel channel;

    /**
     * "setAlarm" {id, time (epoch ms), params} and "cancelAlarm" {id} reply true; other names get
     * notImplemented.
     */
    public final void register(Context context, BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "app.twelve/alarm");
        channel.setMethodCallHandler((call, result) -> {
            if ("setAlarm".equals(call.method)) {
                AlarmService.setAlarm(context,
                        ((Number) call.argument("id")).intValue(),
                        ((Number) call.argument("time")).longValue(),
                        (String) call.argument("params"));
                result.success(true);
            } else if ("cancelAlarm".equals(call.method)) {
                AlarmService.cancelAlarm(context, ((Number) call.argument("id")).intValue());
                result.success(true);
            } else {
                result.notImplemented();
            }
        });
    }
}
