/*
 * Exposes ShortcutHelper to Flutter over a method channel named "shortcut_app", decoding each
 * call's named arguments and replying through the Result. onAttachedToEngine must run first: it
 * stores the application context and registers this handler, and onMethodCall throws if the
 * context was never set. Each call builds a fresh helper, so no shortcut state lives in the plugin
 * itself.
 */
package shortcut;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class ShortcutPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");

        // The application context outlives any single activity, so the helpers built from it stay
        // usable for the engine's lifetime.
        Context context = flutterPluginBinding.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        this.context = context;

        // The Dart side must open a channel with exactly this name for calls to reach this
        // handler.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "shortcut_app");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        MethodChannel channel = this.channel;
        if (channel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
        }
        // Unregistering stops further calls from reaching this plugin after the engine detaches.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");

        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        // A new helper per call re-reads the ShortcutManager each time rather than holding it
        // between calls.
        ShortcutHelper helper = new ShortcutHelper(context);

        String method = call.method;
        // A null method name skips the switch and falls to notImplemented.
        if (method != null) {
            switch (method) {
                case "createShortcut":
                    Object argument = call.argument("id");
                    // Every createShortcut argument is required; a missing one makes checkNotNull
                    // throw out of onMethodCall before anything is created.
                    Intrinsics.checkNotNull(argument);
                    String id = (String) argument;
                    argument = call.argument("shortLabel");
                    Intrinsics.checkNotNull(argument);
                    String shortLabel = (String) argument;
                    argument = call.argument("longLabel");
                    Intrinsics.checkNotNull(argument);
                    String longLabel = (String) argument;
                    argument = call.argument("iconPath");
                    Intrinsics.checkNotNull(argument);
                    String iconPath = (String) argument;
                    argument = call.argument("actionKey");
                    Intrinsics.checkNotNull(argument);
                    String actionKey = (String) argument;
                    helper.createShortcut(id, shortLabel, longLabel, iconPath, actionKey);
                    // Replies true whenever the helper returns, even if pinning was unsupported
                    // and no request was made.
                    result.success(true);
                    return;
                case "removeShortcuts":
                    argument = call.argument("ids");
                    Intrinsics.checkNotNull(argument);
                    // The raw List is passed through unchecked; its elements are used as shortcut
                    // id strings.
                    List ids = (List) argument;
                    helper.removeShortcuts(ids);
                    result.success(null);
                    return;
                case "disableShortcuts":
                    argument = call.argument("ids");
                    Intrinsics.checkNotNull(argument);
                    ids = (List) argument;
                    helper.disableShortcuts(ids);
                    result.success(null);
                    return;
                // The Dart side must send "disableAllShortcut" without a trailing s to reach this
                // case.
                case "disableAllShortcut":
                    helper.disableAllShortcuts();
                    result.success(null);
                    return;
                case "existsShortcut":
                    argument = call.argument("id");
                    Intrinsics.checkNotNull(argument);
                    String shortcutId = (String) argument;
                    boolean exists = helper.existsShortcut(shortcutId);

                    result.success(exists);
                    return;
                case "getShortcuts":
                    argument = call.argument("onlyActived");
                    // onlyActived is optional here; a missing value is treated as false, so all
                    // marked shortcuts are listed.
                    Boolean onlyActived = (Boolean) argument;
                    result.success(helper.getShortcuts(onlyActived != null ? onlyActived : false));
                    return;
                case "getDisabledShortcuts":
                    result.success(helper.getDisabledShortcuts());
                    return;
                default:
                    break;
            }
        }

        // Any unrecognised method name ends here, telling the Dart caller the method is not
        // implemented.
        result.notImplemented();
    }
}
