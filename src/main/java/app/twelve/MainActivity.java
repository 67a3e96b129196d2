/*
 * Hosts the Flutter UI and connects it to native features. In configureFlutterEngine it registers
 * alarm setup, four feature channels and a local "app.twelve/activity" channel on the engine's
 * binary messenger. onCreate marks the activity as running, asks for the date-change foreground
 * service and schedules date-change work. onDestroy clears the flag. The static running flag is
 * shared with any code that calls isRunning or Companion.isActivityRunning.
 */
package app.twelve;

import kotlin.Unit;

import app.core.AppLogger;

import app.twelve.channels.DateNotificationChannel;
import app.twelve.channels.ReligiousTimeChannel;
import app.twelve.channels.TranslationChannel;
import app.twelve.channels.WidgetChannel;
import app.twelve.AlarmManager.AlarmSetup;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.appWidgets.religiousTimes.ReligiousTimesWidgetProvider;
import app.twelve.dateNotification.DateChangeService;

import scheduler.DateChangeScheduler;

import base.BaseFlutterActivity;

import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

public final class MainActivity extends BaseFlutterActivity {
    /**
     * Only onCreate sets this to true and only onDestroy sets it to false, so it tells whether an
     * instance is between those two callbacks.
     */
    public static boolean running;

    public static final Companion companion = new Companion();

    /**
     * Handles calls from the "app.twelve/activity" channel. Only the method "close" is supported:
     * it finishes the activity and replies with an empty string. Any other method name gets
     * notImplemented, so the Dart caller always gets exactly one reply.
     */
    public static final void handleMethodCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        if (Objects.equals(call.method, "close")) {
            activity.finish();
            result.success("");
        } else {
            result.notImplemented();
        }
    }

    /**
     * Used as the callback for the religious time channel. It redraws the religious-times widgets
     * and the date widgets with the activity's context. It returns Unit.INSTANCE so it can fill a
     * Kotlin function type that returns Unit.
     */
    public static final Unit refreshWidgets(MainActivity activity) {
        // update widgets
        ReligiousTimesWidgetProvider.companion.updateAllWidgets(activity.getContext());

        // update DateWidget
        DateTimeWidgetProvider.updater.updateAll(activity.getContext());
        return Unit.INSTANCE;
    }

    public static final boolean isRunning() {
        return running;
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isActivityRunning() {
            return isRunning();
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The base engine setup runs first, so the registrations below are added to an engine it
        // has already configured.
        super.configureFlutterEngine(flutterEngine);

        new AlarmSetup().register(
                getApplicationContext(),
                flutterEngine.getDartExecutor().getBinaryMessenger()
        );

        // 🕌 Setup methods for religious time channel
        var religiousTimeChannel = ReligiousTimeChannel.Companion.getOrCreate(flutterEngine);
        // The lambda captures this activity, so widget refreshes run with its context whenever the
        // channel calls back.
        religiousTimeChannel.registerHandler(() -> refreshWidgets(this));

        // 🔤 Setup methods for translation channel
        var translationChannel = TranslationChannel.Companion.getOrCreate(flutterEngine);
        translationChannel.registerHandler(getContext());

        // 🧩 Setup methods for widget channel
        var widgetChannel = WidgetChannel.Companion.getOrCreate(flutterEngine);
        widgetChannel.registerHandler(getContext());

        // 🗓️ Setup methods for date notification channel
        var dateNotificationChannel = DateNotificationChannel.Companion.getOrCreate(flutterEngine);
        dateNotificationChannel.registerHandler(getContext());


        // Setting a new handler replaces any earlier handler on the same channel name, so only
        // this activity's handleMethodCall answers "close".
        new MethodChannel(
                flutterEngine.getDartExecutor().getBinaryMessenger(),
                "app.twelve/activity"
        ).setMethodCallHandler((call, result) ->
                handleMethodCall(this, call, result)
        );
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set right after super.onCreate, before the service and scheduler work, so it
        // is already true while those steps run.
        running = true;

        try{
            // Any exception from starting the service is dropped, so onCreate still goes on to
            // schedule the date-change work and write the log entry.
            startForegroundService(new Intent(this, DateChangeService.class));
        }  catch (Exception ignored) {}

        DateChangeScheduler.INSTANCE.schedule(this);

        AppLogger.INSTANCE.log("MainActivity.onCreate", "Request start DateChangeService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

}
