package compat

import android.content.Context
import android.content.Intent
import android.os.Build

object ForegroundServiceStarter {
    /**
     * startForegroundService exists from API 26; older releases start the service plainly.
     */
    fun start(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
