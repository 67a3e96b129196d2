/*
 * Lets Dart code on the "app.twelve/religious-time" method channel trigger a native callback.
 * Companion.getOrCreate keeps one shared instance bound to the first engine it receives.
 * registerHandler stores a callback, and each incoming call goes to handleCall. handleCall runs
 * that callback for "updateAppWidget" and answers notImplemented for any other method name.
 */
package app.twelve.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class ReligiousTimeChannel {
    /**
     * Null until getOrCreate or setInstance assigns it; all later getOrCreate calls return this
     * object.
     */
    public static ReligiousTimeChannel instance;
    public MethodChannel channel;
    public final FlutterEngine engine;

    public static final Companion Companion = new Companion(null);

    public ReligiousTimeChannel(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        this.engine = flutterEngine;
        // The channel name must match the Dart side exactly for calls to arrive.
        this.channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.twelve/religious-time");
    }

    public static final ReligiousTimeChannel getInstance() {
        return instance;
    }

    public static final void setInstance(ReligiousTimeChannel religiousTimeChannel) {
        instance = religiousTimeChannel;
    }

    public final void registerHandler(final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        MethodChannel methodChannel = this.channel;
        Intrinsics.checkNotNull(methodChannel);
        // A later registerHandler call replaces this handler and its captured callback.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                ReligiousTimeChannel.handleCall(callback, methodCall, result);
            }
        });
    }

    public static final void handleCall(Function0<Unit> action, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(call.method, "updateAppWidget")) {
            // The callback runs on the thread that delivers the method call, before the reply is
            // sent. If it throws, no success is sent.
            action.invoke();
            // The fixed text is only an acknowledgement; no result of the callback is passed back.
            result.success("ReligiousTimeMethodChannel.updateAppWidget is executed");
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

        public final ReligiousTimeChannel getOrCreate(FlutterEngine flutterEngine) {
            Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
            // The engine argument matters only on the first call, or after the instance has been
            // set back to null.
            if (getInstance() == null) {
                setInstance(new ReligiousTimeChannel(flutterEngine));
            }
            ReligiousTimeChannel instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
