/*
 * Checks that DateChangeScheduler leaves exactly one enqueued "date_change" run, delayed until the
 * next local midnight rather than UTC midnight, even when scheduled twice.
 */
package scheduler;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.twelve.Work;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateChangeSchedulerTest {
    @Test
    public void oneRunIsPendingDelayedToTheNextLocalMidnight() throws Exception {
        // The default zone is saved and restored in finally, so the switch doesn't leak into other
        // tests.
        TimeZone saved = TimeZone.getDefault();
        // Far from UTC, so a midnight taken in UTC is hours off.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            Work.reset();
            Application app = RuntimeEnvironment.getApplication();
            // Scheduling twice, with `now` taken between the calls, checks both that repeats don't
            // add runs and the second call's delay.
            DateChangeScheduler.INSTANCE.schedule(app);
            long now = System.currentTimeMillis();
            DateChangeScheduler.INSTANCE.schedule(app);
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("date_change").get()
                    .stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).toList();
            assertEquals(1, infos.size());
            ZoneId zone = ZoneId.systemDefault();
            // Next local midnight in the zone set above; at 22:00 local, for example, the delay is
            // two hours, and the check allows one second either way.
            long midnight = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
            assertEquals(midnight - now, infos.get(0).getInitialDelayMillis(), 1000);
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
