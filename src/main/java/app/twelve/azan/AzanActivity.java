/*
 * Hosts a Flutter UI that starts in the Dart entry point azanActivity and lets it control azan
 * playback over the twelve.app/azan method channel. configureFlutterEngine creates the channel and
 * routes incoming calls to handleMethodCall, which mutes, unmutes, toggles or closes through
 * AzanPlayer and AzanService. notifyMute and notifyUnmute push state the other way once the
 * channel exists. Other code can also finish the activity with a local CLOSE_AZAN_ACTIVITY
 * broadcast, which closeReceiver listens for while the activity is started or resumed. Closing
 * ends with a delayed check that exits the process when MainActivity is not running.
 */
package app.twelve.azan;

import app.core.AppLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.twelve.MainActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class AzanActivity extends FlutterActivity {
    /**
     * Set in the constructor, so it refers to the most recently constructed activity; cleared when
     * that activity is destroyed.
     */
    public static AzanActivity instance;
    public static final AzanActivityCompanion Companion = new AzanActivityCompanion(null);
    /**
     * Set in configureFlutterEngine and destroyed in onDestroy; null before the engine is
     * configured.
     */
    public FlutterEngine flutterEngine;
    /**
     * Null until configureFlutterEngine runs, which is why notifyMute and notifyUnmute check it.
     */
    public MethodChannel methodChannel;

    /**
     * Registered through LocalBroadcastManager, so only in-process broadcasts such as
     * sendCloseBroadcast reach it.
     */
    public BroadcastReceiver closeReceiver;

    public AzanActivity(){
        this.closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                AppLogger.INSTANCE.log("AzanActivity.closeReceiver", "recive "+intent.getAction()+" action");
                // Only this action finishes the activity and removes its task; any other action is
                // just logged.
                if (Intrinsics.areEqual("CLOSE_AZAN_ACTIVITY", intent.getAction())) {
                    AzanActivity.this.finishAndRemoveTask();
                }
            }
        };

        // Assigned at construction, before onCreate, so getCurrentInstance can return an activity
        // whose Flutter engine is not yet configured.
        instance = this;
    }

    public static final AzanActivity getCurrentInstance() {
        return instance;
    }

    /**
     * Installs handleMethodCall as the channel's handler, bound to this activity so each call acts
     * on it.
     */
    public final void setupMethodChannel(MethodChannel channel) {

        channel.setMethodCallHandler((call, result) -> {
            handleMethodCall(AzanActivity.this, call, result);
        });

        // Log for debugging
        AppLogger.INSTANCE.log("AzanActivity.setupAzanMethodChannel", "called");
    }

    @Override
    public String getDartEntrypointFunctionName() {
        // Flutter runs this Dart function instead of the default main, so this activity's Dart
        // side starts in azanActivity.
        return "azanActivity";
    }



    /**
     * Stops playback through AzanService before finishing, then 700 ms later on the main thread
     * ends the process if MainActivity is not running. onDestroy also calls this, so a close that
     * finishes the activity runs the stop and the delayed check a second time.
     */
    public final void closeActivity() {
        AzanService.Companion.stopAzan(this);
        finishAndRemoveTask();
        AppLogger.INSTANCE.log("AzanActivity.close", "close AzanActivity");
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            exitIfMainInactive();
        }, 700L);
    }

    public static final void handleMethodCall(AzanActivity activity, MethodCall methodCall, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // A null or unknown method name falls through to notImplemented.
        String method = methodCall.method;
        if (method != null) {
            switch (method) {
                // Replies true right after closeActivity has started the finish.
                case "close":
                    activity.closeActivity();
                    result.success(true);
                    Log.d("AzanActivity", "request close");
                    return;
                // Mutes the player and refreshes the service notification with the muted flag set.
                // It then replies with the mute state read back from the player.
                case "mute": {
                    AzanPlayer player = AzanPlayer.Companion.requireInstance();
                    Context context = activity.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    player.mute(context);
                    Context serviceContext = activity.getContext();
                    Intrinsics.checkNotNullExpressionValue(serviceContext, "getContext(...)");
                    AzanService.Companion.showNotification(serviceContext, true);
                    result.success(AzanPlayer.Companion.requireInstance().isMuted());
                    return;
                }
                // Does the opposite of the current mute state, and each branch refreshes the
                // notification with the new flag. The reply is the state read after the change,
                // e.g. true if the player was unmuted before.
                case "toggleVolume":
                    if (AzanPlayer.Companion.requireInstance().isMuted()) {
                        AzanPlayer player = AzanPlayer.Companion.requireInstance();
                        Context context = activity.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        player.unmute(context);
                        Context serviceContext = activity.getContext();
                        Intrinsics.checkNotNullExpressionValue(serviceContext, "getContext(...)");
                        AzanService.Companion.showNotification(serviceContext, false);
                    } else {
                        AzanPlayer player = AzanPlayer.Companion.requireInstance();
                        Context context = activity.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        player.mute(context);
                        Context serviceContext = activity.getContext();
                        Intrinsics.checkNotNullExpressionValue(serviceContext, "getContext(...)");
                        AzanService.Companion.showNotification(serviceContext, true);
                    }
                    result.success(AzanPlayer.Companion.requireInstance().isMuted());
                    return;
                // Mirror of mute: unmutes, refreshes the notification with the flag cleared, and
                // replies with the read-back state.
                case "unmute": {
                    AzanPlayer player = AzanPlayer.Companion.requireInstance();
                    Context context = activity.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    player.unmute(context);
                    Context serviceContext = activity.getContext();
                    Intrinsics.checkNotNullExpressionValue(serviceContext, "getContext(...)");
                    AzanService.Companion.showNotification(serviceContext, false);
                    result.success(AzanPlayer.Companion.requireInstance().isMuted());
                    return;
                }
                default:
                    break;
            }
        }
        result.notImplemented();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer activity
        // constructed meanwhile stays reachable.
        if (instance == this) {
            instance = null;
        }
        // Engine teardown errors are logged and not rethrown, so closeActivity below still runs.
        try{
            FlutterEngine engine = flutterEngine;
            if (engine != null) {
                engine.destroy();
            }
        } catch(Exception e){
            Log.d("AzanActivity", "onDestroy", e);
        }
        // Stops the azan and schedules the exit check even when the system destroys the activity
        // without a close call.
        this.closeActivity();
        Log.d("AzanActivity", "destroied!");
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the receiver is removed, so this activity does not handle a
        // CLOSE_AZAN_ACTIVITY broadcast sent then.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.closeReceiver);
        AppLogger.INSTANCE.log("AzanActivity.onPause", "The closeReceiver is unregistered");
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.closeReceiver, new IntentFilter("CLOSE_AZAN_ACTIVITY"));
        AppLogger.INSTANCE.log("AzanActivity.onResume", "The closeReceiver is registered");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered both here and in onResume; onPause removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.closeReceiver, new IntentFilter("CLOSE_AZAN_ACTIVITY"));
        AppLogger.INSTANCE.log("AzanActivity.onResume", "The closeReceiver is registered");
    }

    /**
     * Sends mute to the Dart side with no arguments and no result callback, and does nothing while
     * the channel is null.
     */
    public final void notifyMute() {
        MethodChannel channel = this.methodChannel;

        if (channel != null) {
            channel.invokeMethod("mute", null);
        }
    }

    /**
     * Counterpart to notifyMute: sends unmute under the same null-channel rule.
     */
    public final void notifyUnmute() {

        MethodChannel channel = this.methodChannel;

        if (channel != null) {
            channel.invokeMethod("unmute", null);
        }
    }

    /**
     * Stateless helper for other components. It reads the static instance and builds the start
     * intent and the close broadcast.
     */
    public static final class AzanActivityCompanion {
        public AzanActivityCompanion() {
        }

        public AzanActivityCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Get the most recently created AzanActivity
         */
        public final AzanActivity getInstance() {
            return AzanActivity.getCurrentInstance();
        }

        /**
         * Get the current AzanActivity instance
         */
        public final AzanActivity getActivity() {
            // Same result as getInstance, with no extra checks.
            return getInstance();
        }

        /**
         * Send close broadcast to all AzanActivity instances
         */
        public final void sendCloseBroadcast(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent closeIntent = new Intent("CLOSE_AZAN_ACTIVITY");
            // A local broadcast reaches only receivers registered in this process, so a paused
            // AzanActivity does not receive it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(closeIntent);
            AppLogger.INSTANCE.log("AzanActivity.finish", "send CLOSE_AZAN_ACTIVITY intent");
        }

        /**
         * Create an intent to start AzanActivity
         */
        public final Intent createIntent(Context context, String azanData) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, AzanActivity.class);
            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP with SINGLE_TOP
            // reuses an AzanActivity already at the top of its task instead of stacking a second
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra may be null when azanData is null.
            intent.putExtra("azanData", azanData);
            return intent;
        }


    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        Intrinsics.checkNotNullParameter(flutterEngine, "flutterEngine");
        super.configureFlutterEngine(flutterEngine);
        this.flutterEngine = flutterEngine;

        // The channel name must match the one used on the Dart side. The channel is stored so
        // notifyMute and notifyUnmute can send through it.
        this.methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "twelve.app/azan");

        MethodChannel channel = this.methodChannel;
        Intrinsics.checkNotNull(channel);
        setupMethodChannel(channel);

        // These window flags let the activity show over the lock screen, turn the screen on and
        // keep it on while the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setKeepScreenOn(true);


        // On API 27 and later the activity-level setters are also called, because the matching
        // window flags are deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
    }

    /**
     * Runs from the delayed task in closeActivity. It ends the process with exit code 0 only when
     * MainActivity reports it is not running.
     */
    public static final void exitIfMainInactive() {
        if (!MainActivity.isRunning()) {
            System.exit(0);
        }
    }
}
