/*
 * Lets the Flutter engine's Dart side start the date-change foreground service through the
 * "app.twelve/date-notification" method channel. One instance is kept in a static field:
 * Companion.getOrCreate builds it from the first engine it gets and returns that same object on
 * every later call. registerHandler must be called with a Context before Dart calls reach
 * handleCall. handleCall starts DateChangeService for "start" and answers notImplemented for any
 * other method name.
 */
package app.twelve.channels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.twelve.dateNotification.DateChangeService;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class DateNotificationChannel {
    /**
     * Shared by all callers and null until getOrCreate or setInstance assigns it;
     * setInstance(null) makes the next getOrCreate build a new channel.
     */
    public static DateNotificationChannel instance;
    public MethodChannel channel;
    public final FlutterEngine engine;

    public static final Companion Companion = new Companion(null);

    public DateNotificationChannel(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        this.engine = flutterEngine;
        // The Dart side must use this exact channel name, or its calls never reach this object.
        this.channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.twelve/date-notification");
    }

    public static final DateNotificationChannel getInstance() {
        return instance;
    }

    public static final void setInstance(DateNotificationChannel dateNotificationChannel) {
        instance = dateNotificationChannel;
    }

    public final void registerHandler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        MethodChannel methodChannel = this.channel;
        Intrinsics.checkNotNull(methodChannel);
        // Setting a handler replaces any earlier one on this channel, so only the Context from the
        // latest registerHandler call is used.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                DateNotificationChannel.handleCall(context, methodCall, result);
            }
        });
    }

    public static final void handleCall(Context context, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(call.method, "start")) {
            // Context.startForegroundService exists only from API level 26.
            context.startForegroundService(new Intent(context, DateChangeService.class));
            // Dart receives an empty-string success once the start is requested, not once the
            // service is running.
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

        public final DateNotificationChannel getOrCreate(FlutterEngine flutterEngine) {
            Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
            // Once an instance exists, the engine passed here is ignored.
            if (getInstance() == null) {
                setInstance(new DateNotificationChannel(flutterEngine));
            }
            DateNotificationChannel instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
