/*
 * Tests for the daily date notification. DateChangeWorker starts DateChangeService and schedules
 * its next run, still succeeding and scheduling when a foreground start is refused. BootReceiver
 * reacts to boot, reboot and package-replaced by starting the service, scheduling work and
 * redrawing the date-time widget, and ignores other actions. A configuration change reposts
 * notification 1. Work.reset() before each test clears scheduled state, so Work.pending() shows
 * only what the test caused.
 */
package app.twelve.dateNotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.core.LayoutIds;
import app.core.ViewIds;
import app.twelve.Work;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.broadcastReceiver.BootReceiver;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class DateNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Work.reset();
    }

    /**
     * Takes the next started service off the shadow's queue (null if none) and compares its class
     * name with DateChangeService, or with null when no start is expected.
     */
    private void assertServiceStarted(boolean started) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(started ? DateChangeService.class.getName() : null,
                intent == null ? null : intent.getComponent().getClassName());
    }

    /**
     * Sends the broadcast and idles the main looper so registered receivers run before the checks.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Minimal WorkerParameters: random id, empty input, no tags, and a direct executor so anything
     * the worker hands to it runs on the calling thread.
     */
    private static WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null, null);
    }

    @Test
    public void workerStartsServiceSchedulesNextRunAndSucceeds() throws Exception {
        // doWork() is called directly, without WorkManager running it.
        assertEquals(ListenableWorker.Result.success(), new DateChangeWorker(app, params()).doWork());
        assertServiceStarted(true);
        assertNotNull(Work.pending());
    }

    @Test
    public void workerInTheBackgroundStillSchedulesNextRun() throws Exception {
        // Context whose foreground-service start throws the way the platform does for a background
        // app; the worker must swallow it, return success and still schedule.
        Context background = new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new ForegroundServiceStartNotAllowedException("app is in the background");
            }
        };
        assertEquals(ListenableWorker.Result.success(), new DateChangeWorker(background, params()).doWork());
        assertNotNull(Work.pending());
    }

    @Test
    public void bootActionsStartScheduleAndRedrawAndOthersAreIgnored() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // A date-time widget whose text view shows that the broadcast redrew it.
        int id = widgets.createWidget(DateTimeWidgetProvider.class, LayoutIds.layout04);
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_REBOOT, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // Cancelling work and clearing the text before each action means a pending run and
            // non-empty text can only come from that action.
            WorkManager.getInstance(app).cancelAllWork().getResult().get();
            ((TextView) widgets.getViewFor(id).findViewById(ViewIds.view40)).setText("");
            broadcast(action);
            assertServiceStarted(true);
            assertNotNull(action, Work.pending());
            assertNotEquals(action, "", ((TextView) widgets.getViewFor(id).findViewById(ViewIds.view40)).getText().toString());
        }
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        // ACTION_DATE_CHANGED is delivered straight to the receiver; it must start nothing and
        // schedule nothing.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));
        assertServiceStarted(false);
        assertNull(Work.pending());
    }

    @Test
    public void configurationChangeRepostsTheDateNotification() {
        // Starting the service posts the date notification; cancelling it all first means
        // notification 1 afterwards was reposted by the configuration broadcast.
        Robolectric.buildService(DateChangeService.class).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.cancelAll();
        broadcast(Intent.ACTION_CONFIGURATION_CHANGED);
        assertNotNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void bootReceiverUnregistersOnceThenDoesNothing() {
        // A second unregister must not throw, and after unregistering a reboot broadcast no longer
        // starts the service.
        BootReceiver.Companion.unregister(app);
        BootReceiver.Companion.unregister(app);
        broadcast(Intent.ACTION_REBOOT);
        assertServiceStarted(false);
    }
}
