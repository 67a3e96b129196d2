/*
 * Lets Dart send a language code over the "app.twelve/translation" method channel, which is then
 * applied through AppLocale. One shared instance is created by Companion.getOrCreate from the
 * first engine it receives. registerHandler must be called with a Context before any calls reach
 * handleCall. handleCall accepts only "sendData": it replies with an error if the "languageCode"
 * argument is missing, and with notImplemented for any other method name.
 */
package app.twelve.channels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.core.AppLocale;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;

public final class TranslationChannel {
    /**
     * Shared static instance, null until getOrCreate or setInstance sets it.
     */
    public static TranslationChannel instance;
    public MethodChannel channel;
    public final FlutterEngine engine;

    public static final Companion Companion = new Companion(null);

    public TranslationChannel(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        this.engine = flutterEngine;
        this.channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.twelve/translation");
    }

    public static final TranslationChannel getInstance() {
        return instance;
    }

    public static final void setInstance(TranslationChannel translationChannel) {
        instance = translationChannel;
    }

    public final void registerHandler(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        MethodChannel methodChannel = this.channel;
        Intrinsics.checkNotNull(methodChannel);
        // Replaces any earlier handler, so the latest registerHandler call decides which Context
        // is used.
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                TranslationChannel.handleCall(context, methodCall, result);
            }
        });
    }

    public static final void handleCall(Context context, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(call.method, "sendData")) {
            // Gives null when the argument is absent; a value that is not a String makes the cast
            // throw ClassCastException.
            String languageCode = (String) call.argument("languageCode");
            if (languageCode != null) {
                // A new AppLocale is built for each call, so no locale object persists here
                // between calls.
                new AppLocale(context).setLanguage(languageCode);
                // The reply ends with Locale.getDefault()'s language code, with no separator. For
                // example, if the default language is "fa", Dart receives "Data received
                // successfully!fa".
                result.success("Data received successfully!" + Locale.getDefault().getLanguage());
                return;
            }
            // A missing or null languageCode reaches this line, and Dart gets a PlatformException
            // with code INVALID_ARGUMENTS.
            result.error("INVALID_ARGUMENTS", "No data received", null);
            return;
        }
        result.notImplemented();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TranslationChannel getOrCreate(FlutterEngine flutterEngine) {
            Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
            // The engine is used only when no instance exists yet.
            if (getInstance() == null) {
                setInstance(new TranslationChannel(flutterEngine));
            }
            TranslationChannel instance = getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }
}
