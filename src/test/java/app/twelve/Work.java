package app.twelve;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** Test helper: WorkManager keeps one instance per process; reset() drops it so the test's app makes its own. */
public final class Work {
    public static void reset() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The enqueued "date_change" work, or null. */
    public static WorkInfo pending() throws Exception {
        for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("date_change").get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) return info;
        }
        return null;
    }
}
