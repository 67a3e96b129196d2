/*
 * The start command (see README): Robolectric starts the app from its manifest, places one of each widget as a
 * launcher would and launches MainActivity. Then, playing the Dart side, it sends each line
 * "CHANNEL METHOD JSON-ARGUMENTS" of the file named by -Dscript to the engine, with the arguments as Flutter's codec
 * gives them, and prints each reply; a line "prefs set {"KEY": VALUE, ...}" writes the Dart side's stored settings
 * instead. At the end it prints the posted notifications and each widget's texts. Run through the Maven profile
 * "start"; it is not part of the test run.
 */
package app.twelve;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.LayoutIds;
import app.core.ContextPreferencesKt;
import app.twelve.appWidgets.calender.CalendarWidgetProvider;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.appWidgets.recitation.CounterSmallWidgetProvider;
import app.twelve.appWidgets.recitation.CounterWidgetProvider;
import app.twelve.appWidgets.religiousTimes.ReligiousTimesWidgetProvider;
import app.twelve.appWidgets.shamsiCalendar.ShamsiCalendarWidgetProvider;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        Map<String, Integer> placed = new LinkedHashMap<>();
        placed.put("calendar", widgets.createWidget(CalendarWidgetProvider.class, LayoutIds.layout01));
        placed.put("counter", widgets.createWidget(CounterWidgetProvider.class, LayoutIds.layout02));
        placed.put("small counter", widgets.createWidget(CounterSmallWidgetProvider.class, LayoutIds.layout03));
        placed.put("date-time", widgets.createWidget(DateTimeWidgetProvider.class, LayoutIds.layout04));
        placed.put("religious times", widgets.createWidget(ReligiousTimesWidgetProvider.class, LayoutIds.layout09));
        placed.put("shamsi calendar", widgets.createWidget(ShamsiCalendarWidgetProvider.class, LayoutIds.layout10));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        startRequestedServices(app);
        BinaryMessenger messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        String script = System.getProperty("script", "");
        for (String line : script.isEmpty() ? List.<String>of() : Files.readAllLines(Paths.get(script))) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            Object arguments = parts.length == 3 ? codec(new JSONObject(parts[2])) : null;
            System.out.println("> " + line.trim());
            if (parts[0].equals("prefs") && parts[1].equals("set")) {
                System.out.println("< wrote " + setPreferences(app, (Map<String, Object>) arguments));
                continue;
            }
            System.out.println("< " + messenger.send(parts[0], parts[1], arguments));
            startRequestedServices(app);
        }

        System.out.println("Notifications:");
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("  " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("Widgets:");
        for (Map.Entry<String, Integer> widget : placed.entrySet()) {
            List<CharSequence> texts = new ArrayList<>();
            collectTexts(widgets.getViewFor(widget.getValue()), texts);
            System.out.println("  " + widget.getKey() + ": " + texts);
        }
    }

    /** A JSON value as Flutter's codec hands it to the app: objects as Map, arrays as List, nested ones too. */
    private static Object codec(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, codec(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(codec(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Writes each value into the app's preferences as the Dart side's shared preferences store it. */
    private static Map<String, Object> setPreferences(Application app, Map<String, Object> values) {
        SharedPreferences.Editor editor = ContextPreferencesKt.getPreferences(app).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer || value instanceof Long) {
                editor.putLong(entry.getKey(), ((Number) value).longValue());
            } else {
                throw new IllegalArgumentException(entry.getKey() + ": prefs set takes a string, true/false or an integer");
            }
        }
        editor.commit();
        return values;
    }

    /** Android starts the services that the app asked for; Robolectric only records the requests. */
    @SuppressWarnings("unchecked")
    private static void startRequestedServices(Application app) throws ClassNotFoundException {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    private static void collectTexts(View view, List<CharSequence> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
