/*
 * Lets Dart ask for a refresh of the app's home-screen widgets over the "app.twelve/widget" method
 * channel. Companion.getOrCreate keeps a single shared instance tied to the first engine it
 * receives. registerHandler captures a Context, and each call passes that Context to handleCall.
 * handleCall matches the method name against six fixed names, asks the matching widget provider to
 * update all of its widgets, and replies with an empty-string success. Any other name gets
 * notImplemented.
 */
package app.twelve.channels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.twelve.appWidgets.calender.CalendarWidgetProvider;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.appWidgets.recitation.CounterSmallWidgetProvider;
import app.twelve.appWidgets.recitation.CounterWidgetProvider;
import app.twelve.appWidgets.religiousTimes.ReligiousTimesWidgetProvider;
import app.twelve.appWidgets.shamsiCalendar.ShamsiCalendarWidgetProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class WidgetChannel {
    /**
     * Shared static instance, null until getOrCreate or setInstance sets it.
     */
    public static WidgetChannel instance;
    public MethodChannel channel;
    public final FlutterEngine engine;

    public static final Companion Companion = new Companion(null);

    public WidgetChannel(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        this.engine = flutterEngine;
        // Dart must use this exact channel name for its calls to arrive here.
        this.channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.twelve/widget");
    }

    public static final WidgetChannel getInstance() {
        return instance;
    }

    public static final void setInstance(WidgetChannel widgetChannel) {
        instance = widgetChannel;
    }

    public final void registerHandler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MethodChannel methodChannel = this.channel;
        Intrinsics.checkNotNull(methodChannel);
        // Replaces any earlier handler, so only the latest Context is used.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                WidgetChannel.handleCall(context, methodCall, result);
            }
        });
    }

    public static final void handleCall(Context context, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // Each method name refreshes exactly one widget type. To refresh several types, Dart must
        // make one call per name.
        if (Intrinsics.areEqual(call.method, "update_calendar")) {
            // The calendar, date-time and both counter providers use a static updater's updateAll,
            // while the religious-times and Shamsi-calendar providers use a companion's
            // updateAllWidgets.
            CalendarWidgetProvider.updater.updateAll(context);
            // Success is sent once the update call returns. If the update throws, no reply is
            // sent.
            result.success("");
        } else if (Intrinsics.areEqual(call.method, "update_datetime")) {
            DateTimeWidgetProvider.updater.updateAll(context);
            result.success("");
        } else if (Intrinsics.areEqual(call.method, "update_religious_times")) {
            ReligiousTimesWidgetProvider.companion.updateAllWidgets(context);
            result.success("");
        } else if (Intrinsics.areEqual(call.method, "update_shamsi_calendar")) {
            ShamsiCalendarWidgetProvider.companion.updateAllWidgets(context);
            result.success("");
        } else if (Intrinsics.areEqual(call.method, "update_small_counter")) {
            CounterSmallWidgetProvider.updater.updateAll(context);
            result.success("");
        } else if (Intrinsics.areEqual(call.method, "update_counter")) {
            CounterWidgetProvider.updater.updateAll(context);
            result.success("");
        } else {
            result.notImplemented();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WidgetChannel getOrCreate(FlutterEngine flutterEngine) {
            Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
            // Once an instance exists, the engine passed here is ignored.
            if (getInstance() == null) {
                setInstance(new WidgetChannel(flutterEngine));
            }
            WidgetChannel instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
