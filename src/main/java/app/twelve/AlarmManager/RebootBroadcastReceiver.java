/*
 * Restarts alarm scheduling after the device boots. The receiver can be switched on or off at
 * runtime through the package manager, and a disabled receiver gets no boot broadcast at all.
 */
package app.twelve.AlarmManager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public class RebootBroadcastReceiver extends BroadcastReceiver {

    public static void enable(Context context) {
        setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disable(Context context) {
        setReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    /**
     * The change is kept by the package manager, so it stays in effect after the app restarts.
     * DONT_KILL_APP stops the running app process from being killed when the component state
     * changes.
     */
    public static void setReceiverState(Context context, int state) {
        ComponentName receiver = new ComponentName(context, RebootBroadcastReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(
                receiver,
                state,
                PackageManager.DONT_KILL_APP
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only ACTION_BOOT_COMPLETED is acted on, and any other action is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.i("AlarmService","Rescheduling after boot!");

            AlarmService.reschedule(context);
        }
    }
}
