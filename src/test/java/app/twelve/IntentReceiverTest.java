/*
 * Checks that IntentReceiver turns app broadcasts into MainActivity starts that name the Flutter
 * screen to open, and that a counter widget's tap reaches it too. broadcast() sends an explicit
 * intent to the receiver, idles the main looper so it runs, and returns the next started activity,
 * or null when none was started.
 */
package app.twelve;

import static app.twelve.appWidgets.Widgets.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.core.LayoutIds;
import app.core.ViewIds;
import app.twelve.appWidgets.recitation.CounterWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentReceiverTest {
    static Intent broadcast(String action) {
        app().sendBroadcast(new Intent(action).setClass(app(), IntentReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void screenActionsOpenMainActivityOnTheirScreen() {
        // Each pair is an action suffix and the screen name expected in the
        // INTENT_NAVIGATE_FLUTTER_SCREEN extra.
        String[][] cases = {{"ACTION_CALENDAR_MAIN", "CalendarMainScreen"}, {"ACTION_AZAN_SETTING", "AzanSettingsScreen"},
                {"ACTION_CALENDAR_CITY", "CalendarCityScreen"}, {"COUNTER_SCREEN", "CounterScreen"}};
        for (String[] c : cases) {
            Intent started = broadcast("app.twelve." + c[0]);
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(c[1], started.getStringExtra("INTENT_NAVIGATE_FLUTTER_SCREEN"));
            // A start from a receiver needs FLAG_ACTIVITY_NEW_TASK; the action names the failing
            // case.
            assertTrue(c[0], (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // An unknown action starts nothing.
        assertNull(broadcast("app.twelve.ACTION_OTHER"));
    }

    @Test
    public void counterWidgetsPendingIntentReachesIt() {
        int id = place(CounterWidgetProvider.class, LayoutIds.layout02);
        // With the table empty, a tap on view37 of the large counter must open the counter screen.
        assertEquals("CounterScreen", tap(id, ViewIds.view37).getStringExtra("INTENT_NAVIGATE_FLUTTER_SCREEN"));
    }
}
