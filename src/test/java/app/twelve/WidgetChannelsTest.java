/*
 * Sends method calls on the widget and religious-time channels from the Dart side of a launched
 * MainActivity and checks that the placed widgets are redrawn. Each test places widgets first,
 * switches the app language to English so a redraw changes the digits from Persian to ASCII, then
 * compares a view's text before and after the call. The clock is kept away from midnight so a date
 * or time read at draw time cannot change between the two reads.
 */
package app.twelve;

import static app.twelve.appWidgets.Widgets.*;
import static org.junit.Assert.*;

import app.core.LayoutIds;
import app.core.ViewIds;
import app.twelve.appWidgets.calender.CalendarWidgetProvider;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.appWidgets.recitation.CounterSmallWidgetProvider;
import app.twelve.appWidgets.recitation.CounterWidgetProvider;
import app.twelve.appWidgets.religiousTimes.ReligiousTimesWidgetProvider;
import app.twelve.appWidgets.shamsiCalendar.ShamsiCalendarWidgetProvider;

import database.RecitationDatabase;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WidgetChannelsTest {
    @Before
    public void notAtMidnight() throws InterruptedException {
        awayFromMidnight();
    }

    @Test
    public void widgetChannelRedrawsEachWidgetByName() {
        // launch() drops the channel singletons first, so this engine's handlers are the ones
        // answering.
        BinaryMessenger dart = launch();
        // Each row is the method name, the provider, its layout, and a view whose text must change
        // when that method redraws the widget.
        Object[][] cases = {
                {"update_calendar", CalendarWidgetProvider.class, LayoutIds.layout01, ViewIds.view01},
                {"update_shamsi_calendar", ShamsiCalendarWidgetProvider.class, LayoutIds.layout10, ViewIds.view01},
                {"update_datetime", DateTimeWidgetProvider.class, LayoutIds.layout04, ViewIds.view42},
                {"update_religious_times", ReligiousTimesWidgetProvider.class, LayoutIds.layout09, ViewIds.view03},
                {"update_counter", CounterWidgetProvider.class, LayoutIds.layout02, ViewIds.view35},
                {"update_small_counter", CounterSmallWidgetProvider.class, LayoutIds.layout03, ViewIds.view29}};
        int[] ids = new int[cases.length];
        for (int i = 0; i < cases.length; i++) {
            ids[i] = place((Class) cases[i][1], (int) cases[i][2]);
        }
        // What each widget shows changes: digits follow the language, the counter its row.
        language("en");
        // Changes the stored counter so the counter widgets also have new content after the
        // redraw; the small one must end up showing 5.
        new RecitationDatabase(app(), null).updateCount(1, 5);
        for (int i = 0; i < cases.length; i++) {
            String before = text(ids[i], (int) cases[i][3]);
            BinaryMessenger.Reply reply = dart.send("app.twelve/widget", (String) cases[i][0], null);
            // Every known method replies with an empty string.
            assertEquals(cases[i][0].toString(), "", reply.value);
            String after = text(ids[i], (int) cases[i][3]);
            assertNotEquals(cases[i][0].toString(), before, after);
            // After the redraw only ASCII digits and colons remain, which shows the English
            // language took effect.
            assertTrue(after, after.matches("[0-9:]+"));
        }
        assertEquals("5", text(ids[5], ViewIds.view29));
        // An unknown method gets notImplemented.
        assertTrue(dart.send("app.twelve/widget", "update_all", null).notImplemented);
    }

    @Test
    public void religiousTimeChannelRedrawsTimesAndDateTimeWidgets() {
        BinaryMessenger dart = launch();
        int religious = place(ReligiousTimesWidgetProvider.class, LayoutIds.layout09);
        int dateTime = place(DateTimeWidgetProvider.class, LayoutIds.layout04);
        String times = text(religious, ViewIds.view03), dates = text(dateTime, ViewIds.view42);
        language("en");
        // A single updateAppWidget call must redraw both the religious-times and the date-time
        // widget.
        BinaryMessenger.Reply reply = dart.send("app.twelve/religious-time", "updateAppWidget", Map.of());
        assertEquals("ReligiousTimeMethodChannel.updateAppWidget is executed", reply.value);
        String t = text(religious, ViewIds.view03), d = text(dateTime, ViewIds.view42);
        // Same times, now in ASCII digits: both redrawn in English.
        assertTrue(t.matches("\\d\\d:\\d\\d") && d.matches("\\d\\d:\\d\\d"));
        // Mapping the new ASCII texts back to Persian digits must give the old texts, so only the
        // digits changed and not the times.
        assertEquals(times + dates, fa(t) + fa(d));
        assertTrue(dart.send("app.twelve/religious-time", "update", null).notImplemented);
    }
}
