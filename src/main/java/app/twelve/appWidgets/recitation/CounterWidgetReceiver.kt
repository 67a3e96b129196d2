/*
 * Adds one to a stored count each time this broadcast arrives, may vibrate, and then redraws both
 * counter widgets. onReceive reads the first row, writes the incremented count back, and closes
 * the cursor and database. Only after that does it refresh the widgets, so they read the new
 * value.
 */
package app.twelve.appWidgets.recitation

import database.RecitationDatabase
import app.core.getPreferences
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

class CounterWidgetReceiver : BroadcastReceiver() {
    companion object

    fun refreshWidgets(context: Context) {
        CounterWidgetProvider.updater.updateAll(context)
        CounterSmallWidgetProvider.updater.updateAll(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.i("CounterWidgetReceiver", "onReceive is called ${intent.action}")
        val counter = RecitationDatabase(context, null)
        // When the table has not been created yet, the broadcast does nothing: there is no count,
        // no vibration and no widget refresh.
        if (!counter.isTableExists()) return
        val cursor = counter.getCursor()!!
        cursor.moveToFirst()

        // The count comes from the "count" column, but the row key passed to updateCount is column
        // 0. For example, a stored 41 becomes 42.
        var count = cursor.getInt(cursor.getColumnIndex("count"))
        count++
        counter.updateCount(cursor.getInt(0), count)
        cursor.close()
        counter.close()
        val preferences = context.getPreferences()
        // The vibration setting is on unless the preference was explicitly set to false.
        val isVibrationActive =
            preferences.getBoolean(
                "recitationCounter_count_is_vibration_active",
                true
            )
        if (isVibrationActive) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        // Both widget sizes are refreshed, because either one may show this count.
        refreshWidgets(context)
    }
}
