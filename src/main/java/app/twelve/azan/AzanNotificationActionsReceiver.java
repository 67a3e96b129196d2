/*
 * Handles the close, mute and unmute actions of the azan notification and builds the
 * PendingIntents that trigger them. The companion wraps each action string in an explicit
 * broadcast to this receiver. onReceive then drives AzanPlayer, and for mute and unmute it
 * re-posts the notification through AzanService with the new state. Close also broadcasts a
 * request for AzanActivity to finish.
 */
package app.twelve.azan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AzanNotificationActionsReceiver extends BroadcastReceiver {
    public static final AzanNotificationActionsCompanion Companion = new AzanNotificationActionsCompanion(null);

    /**
     * Re-posts the service notification with the given muted flag.
     */
    public final void setMuted(Context context, boolean isMuted) {
        AzanService.Companion.showNotification(context,isMuted);
    }

    public static final class AzanNotificationActionsCompanion{
        public AzanNotificationActionsCompanion() {
        }

        public AzanNotificationActionsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PendingIntent getCloseIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return createPendingIntent(context, "CLOSE");
        }

        public final PendingIntent getMuteIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return createPendingIntent(context, "MUTE");
        }

        public final PendingIntent getUnmuteIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return createPendingIntent(context, "UNMUTE");
        }

        /**
         * All three intents share requestCode 0 but differ in action, so the system keeps them as
         * distinct PendingIntents and none overwrites another. FLAG_IMMUTABLE stops holders from
         * changing the intent.
         */
        public final PendingIntent createPendingIntent(Context context, String action) {
            Intent intent = new Intent(context, AzanNotificationActionsReceiver.class);
            intent.setAction(action);

            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0, // requestCode
                    intent,
                    flags
            );
            Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");

            return pendingIntent;
        }

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent or action is ignored, and so is any action other than the three handled
        // below.
        if (action == null) return;

        switch (action) {
            case "MUTE":
                if(context != null){
                    AzanPlayer.Companion.requireInstance().mute(context);
                } else {
                    AzanPlayer.Companion.requireInstance().stop(context);
                }

                // With a null context this throws after the player call, so the notification is
                // never re-posted without a real context.
                Intrinsics.checkNotNull(context);
                setMuted(context, true);
                break;

            case "UNMUTE":
                if (context != null){
                    AzanPlayer.Companion.requireInstance().unmute(context);
                }
                Intrinsics.checkNotNull(context);
                setMuted(context,  false);
                break;

            // Close stops playback and asks any listening AzanActivity to finish; the notification
            // is not re-posted here.
            case "CLOSE":
                if(context != null){
                    AzanPlayer.Companion.requireInstance().stop(context);
                    AzanActivity.Companion.sendCloseBroadcast(context);
                }
                break;
        }
    }
}
