package app.twelve.channels;

import S6.g_2;
import S6.n_2;

import android.content.Context;
import android.content.Intent;

import app.twelve.dateNotification.DateChangeService;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * One shared instance per process, held in a static field. The channel name must match the one
 * used on the Dart side.
 */
public final class DateNotificationChannel {
    public static DateNotificationChannel instance;
    public MethodChannel channel;
    public final FlutterEngine engine;

    public static final Companion Companion = new Companion(null);

    public DateNotificationChannel(FlutterEngine flutterEngine) {
        n_2.e(flutterEngine, "flutterEngine");
        this.engine = flutterEngine;
        this.channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.twelve/date-notification");
    }

    public static final DateNotificationChannel getInstance() {
        return instance;
    }

    public static final void setInstance(DateNotificationChannel dateNotificationChannel) {
        instance = dateNotificationChannel;
    }

    /**
     * Replaces any handler set earlier on this channel. The context stays referenced while the
     * handler is registered.
     */
    public final void registerHandler(final Context context) {
        n_2.e(context, "context");

        MethodChannel methodChannel = this.channel;
        n_2.b(methodChannel);
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                DateNotificationChannel.handleCall(context, methodCall, result);
            }
        });
    }

    /**
     * Only "start" is handled; it replies with an empty string. Every other method name gets
     * notImplemented.
     */
    public static final void handleCall(Context context, MethodCall call, MethodChannel.Result result) {
        n_2.e(call, "call");
        n_2.e(result, "result");
        if (n_2.a(call.method, "start")) {
            // startForegroundService exists only from API level 26.
            context.startForegroundService(new Intent(context, DateChangeService.class));
            result.success("");
        } else {
            result.notImplemented();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the instance on the first call only; later calls ignore the engine passed in.
         */
        public final DateNotificationChannel getOrCreate(FlutterEngine flutterEngine) {
            n_2.e(flutterEngine, "flutterEngine");
            if (getInstance() == null) {
                setInstance(new DateNotificationChannel(flutterEngine));
            }
            DateNotificationChannel instance = getInstance();
            n_2.b(instance);
            return instance;
        }
    }
}
