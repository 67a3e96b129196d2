/*
 * Handles a fired azan alarm. It checks the enable and permission settings, then parses the
 * "params" extra into an AzanAlarmModel and checks that its time is close to now. If it is, the
 * stored report is marked as played, AzanService is started with the same raw extra, and
 * AzanActivity is opened when the phone is in normal audio mode. hasValidParams lets a caller
 * check that the extra parses before calling handleAzanAlarm, whose !! would throw if the extra
 * were missing.
 */
package app.twelve.azan

import repository.AzanReportRepository
import repository.AzanReportRepositoryImpl
import model.AzanReport
import app.alarm.AzanAlarmModel
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.util.Log
import app.core.AppLogger
import java.time.LocalDateTime

// Java's static Companion field: Kotlin reads AzanPrefs.Companion (and AzanAlarmModel.Companion)
// as the nested class, so the instances are taken through a typed value.
private val azanPrefs: AzanPrefs.Companion = AzanPrefs.Companion
private val azanAlarmModel: AzanAlarmModel.Companion = AzanAlarmModel.Companion

object AzanAlarm {
    fun handleAzanAlarm(context: Context, intent: Intent) {
        // Each check below ends handling with only a log entry, so a disabled or unpermitted azan
        // leaves the report unplayed and starts no service.
        if (!azanPrefs.isAzanEnabled(context)) {
            AppLogger.log("AzanAlarm.handleAzanAlarm", "Azan permission is disabled")
            return
        }

        if (!azanPrefs.hasAzanPermissions(context)) {
            AppLogger.log("AzanAlarm.handleAzanAlarm", "Azan permission is denied")
            return
        }

        val azanData = intent.getStringExtra("params")!!
        val azanModel = azanAlarmModel.fromIntentExtra(azanData)
        val isTimePast = isAzanPast(azanModel)
        if (isTimePast) {
            AppLogger.log("AzanAlarm.handleAzanAlarm", "The Azan alarm is past")
        } else {
            // markAsPlayed reloads the report from the repository by azanReportId, so this
            // in-memory flag is not what gets saved.
            azanModel.isPlayed = true
            markAsPlayed(context, azanModel)

            // The raw extra string is passed on, not the parsed model, so the service parses it
            // again itself.
            AzanService.startAzan(context, azanData)

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // In any other mode (a call in progress or ringing), only the service plays and no
            // activity is brought up.
            if (audioManager.mode == AudioManager.MODE_NORMAL) {
                AppLogger.log("AzanAlarm.handleAzanAlarm", "Request start AzanActivity")
                val newIntent = AzanActivity.Companion.createIntent(context, azanData)
                context.startActivity(newIntent)
            }
        }
    }

    /**
     * This returns false both when the extra is absent and when parsing throws, and true only if
     * fromIntentExtra succeeds.
     */
    fun hasValidParams(intent: Intent): Boolean {
        return try {
            val azanData = intent.getStringExtra("params") ?: return false
            azanAlarmModel.fromIntentExtra(azanData)
            true
        } catch (ignore: Exception) {
            false
        }
    }

    // The alarm counts as past when it lies outside one minute either side of now
    fun isAzanPast(azanModel: AzanAlarmModel): Boolean {
        val now = LocalDateTime.now()
        val oneMinuteLater = now.plusMinutes(1)
        val oneMinuteEarlier = now.minusMinutes(1)
        AppLogger.log(
            "AzanAlarm.isAzanPast",
            "Azan time=${azanModel.dateTime} Now time=$now"
        )
        // This is true when dateTime is at or after now+1min, or at or before now-1min. With now
        // at 10:00:00, an alarm at 10:00:30 is not past, while alarms at 09:58 and at 10:02 both
        // count as past.
        return !azanModel.dateTime.isBefore(oneMinuteLater) || !azanModel.dateTime.isAfter(oneMinuteEarlier)
    }

    fun markAsPlayed(context: Context, azanModel: AzanAlarmModel) {
        val repository: AzanReportRepository = AzanReportRepositoryImpl(context)
        // Models without a report id have nothing to record, so the method returns before any
        // lookup.
        if (azanModel.azanReportId == null) return
        val azanReport = AzanReport.fromEntity(repository.find(azanModel.azanReportId!!))
        Log.d("AzanAlarm", "entity is null = ${azanReport == null}")
        azanReport ?: return

        azanReport.isPlayed = true
        // Only the isPlayed column is written. Other fields of the report stay untouched.
        repository.update(azanReport.id, mapOf("isPlayed" to azanReport.isPlayed))
        AppLogger.log(
            "AzanAlarm.log",
            "The Azan report is updated. reportId=${azanReport.id} values:[isPlayed=true]"
        )
    }
}
