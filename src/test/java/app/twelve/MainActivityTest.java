/*
 * Launches MainActivity as the launcher does and checks what the launch sets in motion: the date
 * notification service, its Persian-date notification, the enqueued date_change work, and the
 * reply each method channel gives. A second test sends a language through the translation channel
 * and checks that the notification and the date-time widget both switch to English. Before each
 * test the WorkManager and channel singletons are reset, so the activity built in the test
 * registers its own rather than reusing ones bound to an earlier test's application.
 */
package app.twelve;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.widget.TextView;

import app.core.AppLocale;
import app.core.LayoutIds;
import app.core.ViewIds;
import app.twelve.appWidgets.Widgets;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.dateNotification.DateChangeService;

import io.flutter.plugin.common.BinaryMessenger;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Work.reset();
        Widgets.resetChannels();
    }

    /**
     * Full lifecycle through resume, with the MAIN/LAUNCHER intent a home screen sends.
     */
    private ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /**
     * Pops the next started service and requires it to be DateChangeService; each call consumes
     * one start, so a later call checks a second start.
     */
    private Intent startedDateService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DateChangeService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void launchJoinsChannelsShowsDateAndSchedules() throws Exception {
        ActivityController<MainActivity> controller = launch();
        assertTrue(MainActivity.isRunning());
        // Builds the service with exactly the intent the launch started, then runs onStartCommand
        // so it posts its foreground notification.
        DateChangeService service = Robolectric.buildService(DateChangeService.class, startedDateService())
                .create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        Calendar persian = Calendar.getInstance(new ULocale("fa@calendar=persian"));
        persian.setTimeInMillis(System.currentTimeMillis()); // ICU's own clock is Robolectric's
        // The expected title ends with today's Persian day, any month name and the year; the
        // digits are then moved into the range starting at U+06F0, so day 5 becomes '۵'.
        String date = " " + persian.get(Calendar.DAY_OF_MONTH) + " .* " + persian.get(Calendar.YEAR);
        StringBuilder fa = new StringBuilder();
        date.chars().forEach(c -> fa.append((char) (c >= '0' && c <= '9' ? c - '0' + '\u06F0' : c)));
        assertTrue(title(shadowOf(service).getLastForegroundNotification()).matches(".+" + fa));
        // The launch must also leave the unique date_change work enqueued.
        assertNotNull(Work.pending());

        BinaryMessenger messenger = controller.get().getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Each row is channel suffix, method and the reply's string form for arguments {id: 1};
        // translation fails without languageCode, and activity.close replies and then finishes the
        // activity.
        String[][] calls = {
                {"alarm", "cancelAlarm", "success: true"},
                {"religious-time", "updateAppWidget", "success: ReligiousTimeMethodChannel.updateAppWidget is executed"},
                {"translation", "sendData", "error INVALID_ARGUMENTS: No data received"},
                {"widget", "update_calendar", "success: "},
                {"date-notification", "start", "success: "},
                {"activity", "open", "notImplemented"},
                {"activity", "close", "success: "}};
        for (String[] call : calls) {
            assertEquals(call[2], messenger.send("app.twelve/" + call[0], call[1], Map.of("id", 1)).toString());
        }
        // The date-notification start call starts the service a second time.
        startedDateService();
        // activity.close has finished the activity, and destroying it clears the running flag.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertFalse(MainActivity.isRunning());
    }

    @Test
    public void translationSwitchesTheAppToEnglish() {
        BinaryMessenger messenger = launch().get().getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // Each sendData reply echoes the code after a fixed message; the last one, en, is the
        // language left in effect.
        for (String code : new String[] {"fa", "en"}) {
            assertEquals("Data received successfully!" + code,
                    messenger.send("app.twelve/translation", "sendData", Map.of("languageCode", code)).value);
        }
        // Switching to en changes both the JVM default locale and the stored app language, which
        // the service and widget then read.
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals("en", new AppLocale(app).getLanguageCode());
        // The pattern gives weekday, unpadded day, full month name and year in English.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH));
        // A service built without an intent still posts the English date as its title.
        DateChangeService service = Robolectric.buildService(DateChangeService.class).create().startCommand(0, 1).get();
        assertEquals(today, title(shadowOf(service).getLastForegroundNotification()));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        TextView line = widgets.getViewFor(widgets.createWidget(DateTimeWidgetProvider.class, LayoutIds.layout04))
                .findViewById(ViewIds.view55);
        assertEquals(today, line.getText().toString());
    }
}
