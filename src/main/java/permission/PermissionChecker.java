package permission;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * Reads the grants the azan needs: notifications, exact alarms, battery-optimisation exemption,
 * and on MIUI the autostart and background-popup app-ops.
 */
public final class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean isNotificationEnabled() {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    /**
     * Exact alarms need a grant only from API 31.
     */
    public boolean canScheduleExactAlarms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
        }
        return true;
    }

    public boolean isPowerSaveExempted() {
        return context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * MIUI app-op 10008.
     */
    public boolean isAutostartEnabled() {
        return isMiuiOpAllowed(10008);
    }

    /**
     * MIUI app-op 10021.
     */
    public boolean isBackgroundPopupAllowed() {
        return isMiuiOpAllowed(10021);
    }

    /**
     * checkOpNoThrow(int, int, String) is hidden, so it is called by reflection. An op that cannot
     * be read counts as allowed.
     */
    private boolean isMiuiOpAllowed(int op) {
        try {
            AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
            Method checkOpNoThrow = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOpNoThrow.invoke(appOps, op, Process.myUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return true;
        }
    }
}
