/*
 * Turns four custom broadcast actions into a launch of MainActivity that names the Flutter screen
 * to open. onReceive matches the action against fixed strings and passes the chosen screen name to
 * openScreen, which builds the launch intent. A null intent, a null context or any other action
 * does nothing.
 */
package app.twelve;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class IntentReceiver extends android.content.BroadcastReceiver {
    public static final Companion companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks come first because getAction is called on the intent and openScreen needs
        // the context to build and start the launch intent.
        if (intent != null && context != null) {
            if (Objects.equals(intent.getAction(), "app.twelve.ACTION_CALENDAR_MAIN")) {
                openScreen(context, "CalendarMainScreen");
            } else if (Objects.equals(intent.getAction(), "app.twelve.ACTION_AZAN_SETTING")) {
                openScreen(context, "AzanSettingsScreen");
            } else if (Objects.equals(intent.getAction(), "app.twelve.ACTION_CALENDAR_CITY")) {
                openScreen(context, "CalendarCityScreen");
            } else if (Objects.equals(intent.getAction(), "app.twelve.COUNTER_SCREEN")) {
                openScreen(context, "CounterScreen");
            }
        }
    }

    public final void openScreen(Context context, String screen) {
        // MainActivity reads this extra to pick the Flutter screen to show
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("INTENT_NAVIGATE_FLUTTER_SCREEN", screen);
        // A receiver's context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static final class Companion {
        public Companion() {
        }
    }
}
