/*
 * Tracks, under a single lock, whether the UI has been reported as fully drawn. The reportRunnable
 * clears scheduled and reports only when no work is pending and no report has been made yet. After
 * reporting it calls markFullyDrawn, which sets the flag and runs the queued callbacks.
 */
package backpress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class FullyDrawnReporter {
    public int pendingCount;
    public boolean scheduled;
    public boolean fullyDrawn;
    public final Executor executor;
    public final Function0<Unit> reportFullyDrawn;
    public final Object lock;
    public final List<Function0<Unit>> callbacks;
    public final Runnable reportRunnable;

    public FullyDrawnReporter(Executor executor, Function0<Unit> reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
        lock = new Object();
        callbacks = new ArrayList<>();
        reportRunnable = () -> {
            synchronized (lock) {
                scheduled = false;
                if (pendingCount == 0 && !fullyDrawn) {
                    // markFullyDrawn takes the same lock again, which works because Java monitors
                    // are reentrant.
                    this.reportFullyDrawn.invoke();
                    markFullyDrawn();
                }
            }
        };
    }

    public final void markFullyDrawn() {
        synchronized (lock) {
            fullyDrawn = true;
            for (Function0<Unit> callback : callbacks) {
                callback.invoke();
            }
            // Clearing the list makes each callback run at most once.
            callbacks.clear();
        }
    }

    public final boolean isFullyDrawn() {
        synchronized (lock) {
            return fullyDrawn;
        }
    }
}
