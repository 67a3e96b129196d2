/*
 * Reposts the date notification whenever the device configuration changes, by listening for
 * ACTION_CONFIGURATION_CHANGED. register creates a receiver, stores it in the companion's shared
 * instance field and registers it at runtime. unregister works on that same stored instance, so it
 * must follow register on a matching context. When nothing is stored, unregister does nothing.
 */
package app.theme

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import app.twelve.dateNotification.DateChangeService

class ThemeChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        Log.d("ThemeChangeReceiver", "onReceive intent.action=" + intent?.action)
        when (intent?.action) {
            Intent.ACTION_CONFIGURATION_CHANGED -> {
                // Notification id 1 is reused, so this replaces whatever notification is already
                // posted under that id rather than adding another.
                context.getSystemService(Context.NOTIFICATION_SERVICE).apply {
                    (this as NotificationManager).notify(
                        1, DateChangeService.companion.buildNotification(context)
                    )
                }
            }

            else -> {
            }
        }
    }

    companion object {
        private var instance: ThemeChangeReceiver? = null

        fun getInstance(): ThemeChangeReceiver? {
            return instance
        }

        fun setInstance(receiver: ThemeChangeReceiver?) {
            instance = receiver
        }

        fun register(context: Context) {
            setInstance(ThemeChangeReceiver())
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)

            // From Android 13 a runtime-registered receiver must state its export mode; not
            // exported means other apps cannot send broadcasts to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    getInstance(),
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(getInstance(), intentFilter)
            }

            Log.d("ThemeChangeReceiver", "register called")
        }

        fun unregister(context: Context) {
            if (getInstance() == null) return
            context.unregisterReceiver(getInstance())
            setInstance(null)
            Log.d("ThemeChangeReceiver", "unregister called")
        }
    }
}
