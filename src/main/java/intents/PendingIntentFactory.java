/*
 * Builds the broadcast PendingIntents that widgets fire on tap. Each one targets IntentReceiver
 * explicitly and differs only in its action string and its request code from 1 to 4.
 */
package intents;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.twelve.IntentReceiver;

/**
 * PendingIntents for widget taps: each asks IntentReceiver to open a Flutter screen. Each has its
 * own request code, so none replaces another.
 */
public final class PendingIntentFactory {
    /**
     * FLAG_UPDATE_CURRENT updates the extras of an existing matching PendingIntent instead of
     * making another one. FLAG_IMMUTABLE keeps holders from changing the intent, and from API 31 a
     * mutability flag is required.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private PendingIntentFactory() {
    }

    public static PendingIntent getAppIntent(Context context) {
        return getReceiverIntent(context, 1, "app.twelve.ACTION_CALENDAR_MAIN");
    }

    public static PendingIntent getRecitationIntent(Context context) {
        return getReceiverIntent(context, 2, "app.twelve.COUNTER_SCREEN");
    }

    public static PendingIntent getToggleIntent(Context context) {
        return getReceiverIntent(context, 3, "app.twelve.ACTION_AZAN_SETTING");
    }

    public static PendingIntent getTimeIntent(Context context) {
        return getReceiverIntent(context, 4, "app.twelve.ACTION_CALENDAR_CITY");
    }

    /**
     * Changing a request code or an action changes which existing PendingIntent a widget's tap
     * resolves to.
     */
    private static PendingIntent getReceiverIntent(Context context, int requestCode, String action) {
        Intent intent = new Intent(context, IntentReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }
}
