/*
 * A WorkManager worker that, on each run, asks for DateChangeService to be started in the
 * foreground and then schedules the next date change through DateChangeScheduler. It reports
 * success on every run, including runs where the service could not be started.
 */
package app.twelve.dateNotification;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.AppLogger;

import scheduler.DateChangeScheduler;

public final class DateChangeWorker extends Worker {
    public static final Companion Companion = new Companion();
    public final Context appContext;

    public DateChangeWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.appContext = appContext;
    }

    @Override
    public ListenableWorker.Result doWork() {
        Intent intent = new Intent(appContext, DateChangeService.class);
        // From Android 12 a foreground service can't be started from the background; the next date
        // change is scheduled all the same.
        try {
            appContext.startForegroundService(intent);
        } catch (IllegalStateException ignored) {}
        // Because the exception is swallowed, scheduling here still runs after a failed service
        // start.
        DateChangeScheduler.INSTANCE.schedule(appContext);
        AppLogger.INSTANCE.log("DateChangeWorker.doWork", "Request start DateChangeService");
        // Success is returned even when the start failed, so WorkManager has no failure to retry.
        return ListenableWorker.Result.success();
    }

    public static final class Companion {
        public Companion() {}
    }
}
