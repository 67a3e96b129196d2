package scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.twelve.dateNotification.DateChangeWorker
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

object DateChangeScheduler {
    /**
     * Enqueues DateChangeWorker to run at the next local midnight. The work is unique under
     * "date_change" and REPLACE drops any run scheduled earlier, so only one is ever pending.
     */
    fun schedule(context: Context) {
        val now = ZonedDateTime.now()
        val midnight = now.toLocalDate().plusDays(1).atStartOfDay(now.zone)
        val request = OneTimeWorkRequest.Builder(DateChangeWorker::class.java)
            .setInitialDelay(Duration.between(now, midnight).toMillis(), TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork("date_change", ExistingWorkPolicy.REPLACE, request)
    }
}
