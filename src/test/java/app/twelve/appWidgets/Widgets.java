package app.twelve.appWidgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.AppLocaleHolder;
import app.twelve.MainActivity;
import app.twelve.channels.DateNotificationChannel;
import app.twelve.channels.ReligiousTimeChannel;
import app.twelve.channels.TranslationChannel;
import app.twelve.channels.WidgetChannel;

import io.flutter.plugin.common.BinaryMessenger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.LocalTime;

/** Test helper: widgets placed and read as a launcher does, taps, the Dart side of MainActivity's engine. */
public final class Widgets {
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowAppWidgetManager manager() {
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    public static int place(Class<? extends AppWidgetProvider> provider, int layout) {
        return manager().createWidget(provider, layout);
    }

    public static View view(int widget, int id) {
        return manager().getViewFor(widget).findViewById(id);
    }

    public static String text(int widget, int id) {
        return ((TextView) view(widget, id)).getText().toString();
    }

    /** Taps a view, lets broadcasts run, and gives the activity started (null when none). */
    public static Intent tap(int widget, int id) {
        view(widget, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    public static void language(String code) {
        AppLocaleHolder.getAppLocale().setLanguage(code);
    }

    /** ASCII digits as Persian digits. */
    public static String fa(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(c >= '0' && c <= '9' ? (char) ('۰' + c - '0') : c);
        return b.toString();
    }

    /** Widgets read the clock at draw time: keep a test from straddling midnight. */
    public static void awayFromMidnight() throws InterruptedException {
        if (LocalTime.now().isAfter(LocalTime.of(23, 59, 45))) Thread.sleep(16_000);
    }

    /** The four channels are per-process singletons: drop them so the next MainActivity's engine gets its own. */
    public static void resetChannels() {
        WidgetChannel.instance = null;
        ReligiousTimeChannel.instance = null;
        TranslationChannel.instance = null;
        DateNotificationChannel.instance = null;
    }

    /** MainActivity launched as the launcher does, with fresh per-process channels. */
    public static BinaryMessenger launch() {
        resetChannels();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }
}
