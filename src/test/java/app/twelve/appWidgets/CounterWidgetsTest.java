/*
 * Exercises the large and small recitation counter widgets against the recitation table: row()
 * replaces the table with one row and redraws both widgets, shown() reads the title and the two
 * numbers, and largeTap() reports which action a tap on the large widget broadcasts. Both widgets
 * are placed before each test, and after each test any unclosed cursor or database traced to the
 * recitation widget code fails it. The cases cover the default row on an empty table, the
 * three-part tasbihat cycle, ascending and descending custom counts with a target, and tap
 * counting with vibration.
 */
package app.twelve.appWidgets;

import static app.twelve.appWidgets.Widgets.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.widget.TextView;

import app.core.ContextPreferencesKt;
import app.core.LayoutIds;
import app.core.ViewIds;
import app.twelve.appWidgets.recitation.CounterSmallWidgetProvider;
import app.twelve.appWidgets.recitation.CounterWidgetProvider;
import app.twelve.appWidgets.recitation.CounterWidgetReceiver;

import database.RecitationDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class CounterWidgetsTest {
    /**
     * Widget ids from the shadow widget manager, assigned again before each test.
     */
    int large, small;

    @Before
    public void placeBoth() {
        large = place(CounterWidgetProvider.class, LayoutIds.layout02);
        small = place(CounterSmallWidgetProvider.class, LayoutIds.layout03);
    }

    /** Makes the given row the only one and redraws both widgets as the channel does. */
    void row(int count, int target, String method, String classModel) {
        ContentValues v = new ContentValues();
        v.put("title", "ذکر");
        v.put("count", count);
        v.put("target", target);
        v.put("countingMethod", method);
        v.put("classModel", classModel);
        RecitationDatabase db = new RecitationDatabase(app(), null);
        // Deleting first leaves exactly one row, so the widgets cannot pick up another.
        db.getWritableDatabase().delete("recitation", null, null);
        db.getWritableDatabase().insert("recitation", null, v);
        // Redraws through each provider's updater; a changed table alone does not change what the
        // widgets show.
        CounterWidgetProvider.updater.updateAll(app());
        CounterSmallWidgetProvider.updater.updateAll(app());
    }

    /** Large title, large number, small number. */
    String shown() {
        return text(large, ViewIds.view39) + "|" + text(large, ViewIds.view35) + "|" + text(small, ViewIds.view29);
    }

    /** Where a tap on the large widget's number goes: the counter receiver or the counter screen. */
    String largeTap() {
        view(large, ViewIds.view38).performClick();
        // performClick sends the view's pending broadcast, so the newest entry at the end of the
        // sent list tells where the tap went.
        Intent last = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        return last.getAction();
    }

    /** Every cursor and database that the widgets and the tap open is closed again. */
    @After
    public void nothingLeftOpen() {
        // Each error carries the stack of a closeable left open; only ones opened from the
        // recitation widget package fail the test, so leaks elsewhere are ignored.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            for (StackTraceElement frame : open.getStackTrace()) {
                assertFalse(open.getMessage(), frame.getClassName().startsWith("app.twelve.appWidgets.recitation."));
            }
        }
    }

    @Test
    public void emptyTableShowsTheDefaultTasbihatRow() {
        // With no rows both widgets fall back to the first tasbihat phrase at count 0, and a tap
        // goes to the counter receiver.
        assertEquals("تسبیحات اللهُ أکْبَر|0|0", shown());
        assertEquals("app.twelve.ACTION_TAP_COUNTER_WIDGET", largeTap());
    }

    @Test
    public void tasbihatCountsRunInThreeBands() {
        String t = "TasbihatRecitationModel", a = "تسبیحات اللهُ أکْبَر", h = "تسبیحات اَلْحَمْدُ لِلهِ",
                s = "تسبیحات سُبْحانَ اللهِ";
        // With target 100 the bands are 34, 33 and 33: 34 shows the first phrase at 34, 35 the
        // second at 1, 67 the second at 33, 68 the third at 1, 100 the third at 33; 101 starts a
        // new round at the first phrase 1, and 175 is 75 into that round, so the third phrase at
        // 75 − 67 = 8.
        Object[][] cases = {{34, a + "|34|34"}, {35, h + "|1|1"}, {67, h + "|33|33"}, {68, s + "|1|1"},
                {99, s + "|32|32"}, {100, s + "|33|33"}, {101, a + "|1|1"}, {175, s + "|8|8"}};
        for (Object[] c : cases) {
            row((int) c[0], 100, "ascending", t);
            assertEquals("count " + c[0], c[1], shown());
        }
        // At 99 the round is not done, so a tap still counts.
        row(99, 100, "ascending", t);
        assertEquals("app.twelve.ACTION_TAP_COUNTER_WIDGET", largeTap());
        row(100, 100, "ascending", t); // the round ends: both widgets' taps open the counter screen
        assertEquals("app.twelve.COUNTER_SCREEN", largeTap());
        assertEquals("CounterScreen", tap(small, ViewIds.view33).getStringExtra("INTENT_NAVIGATE_FLUTTER_SCREEN"));
    }

    @Test
    public void countsAscendOrDescendAndStopAtTheTarget() {
        row(10, 33, "descending", "CustomRecitationModel");
        // Descending shows the target minus the count, 33 − 10 = 23; ascending shows the count
        // itself.
        assertEquals("ذکر|23|23", shown());
        row(10, 33, "ascending", "CustomRecitationModel");
        assertEquals("ذکر|10|10", shown());
        assertEquals("app.twelve.ACTION_TAP_COUNTER_WIDGET", largeTap());
        row(0, 0, "descending", "CustomRecitationModel"); // target 0 never finishes
        assertEquals("ذکر|0|0", shown());

        // Reaching the target replaces both numbers with a fixed finish text, turns the large
        // number white, and makes the tap open the counter screen.
        row(33, 33, "ascending", "CustomRecitationModel");
        assertEquals("ذکر|اتمام هدف|اتمام هدف", shown());
        assertEquals(Color.WHITE, ((TextView) view(large, ViewIds.view35)).getCurrentTextColor());
        assertEquals("app.twelve.COUNTER_SCREEN", largeTap());
    }

    @Test
    public void tapCountsOnTheFirstRowAndVibratesUnlessTurnedOff() {
        Vibrator vibrator = app().getSystemService(Vibrator.class);
        // commit() writes synchronously, so the tap's receiver reads the flag as false.
        ContextPreferencesKt.getPreferences(app()).edit()
                .putBoolean("recitationCounter_count_is_vibration_active", false).commit();
        // A tap on the small widget's number raises the default row from 0 to 1, with vibration
        // off.
        tap(small, ViewIds.view29);
        assertEquals("تسبیحات اللهُ أکْبَر|1|1", shown());
        assertFalse(shadowOf(vibrator).isVibrating());

        // Clearing the preferences makes vibration the default again; the large tap then gives 2
        // and a 100 ms vibration.
        ContextPreferencesKt.getPreferences(app()).edit().clear().commit();
        tap(large, ViewIds.view38);
        assertEquals("تسبیحات اللهُ أکْبَر|2|2", shown());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
