/*
 * Tests conversions among EnglishDate, PersianDate and ArabicDate, their month and weekday names,
 * format tokens, each language's calendar order, and the Julian-day table in CalendarTable against
 * the arithmetic in IranianCalendar. Every date is given EN labels, yet the assertions expect
 * Persian and Arabic month and weekday names in their own scripts. The round-trip checks require
 * all three calendars to name the same day.
 */
package app.calendar;

import static org.junit.Assert.*;

import app.converter.GregorianConverter;
import app.converter.PersianConverter;
import app.core.AppLanguage;
import calendar.iranian.CalendarTable;
import calendar.iranian.IranianCalendar;
import org.junit.Test;

public class CalendarDateTest {
    static final CalendarLabels EN = new CalendarLabels(AppLanguage.en);

    /**
     * Unpadded year/month/day, so month 9 prints as 9, not 09.
     */
    static String ymd(CalendarDate d) {
        return d.getYear() + "/" + d.getMonth() + "/" + d.getDay();
    }

    @Test
    public void oneDateInThreeCalendars() {
        // One day is converted each way, and the conversions back from Persian and from Arabic
        // must land on the same day.
        EnglishDate en = new EnglishDate(2026, 12, 16, EN);
        PersianDate fa = en.toPersian();
        assertEquals("1405/9/25", ymd(fa));
        assertEquals("آذر", fa.getMonthName());
        assertEquals("چهارشنبه", fa.getWeekdayName());
        ArabicDate ar = en.toArabic();
        assertEquals("1448/7/7", ymd(ar));
        assertEquals("رَجَب", ar.getMonthName());
        assertEquals("Wednesday", en.getWeekdayName());
        assertEquals("2026/12/16", ymd(new PersianDate(1405, 9, 25, EN).toEnglish()));
        assertEquals("1405/9/25", ymd(new ArabicDate(1448, 7, 7, EN).toPersian()));
        // MM and dd pad to two digits, yy keeps the last two year digits, and MMMM and EEEE insert
        // names.
        assertEquals("1405/09/25 چهارشنبه", fa.format("yyyy/MM/dd EEEE"));
        assertEquals("25 آذر 05", fa.format("d MMMM yy"));
        assertEquals("25 آذر 1405", fa.toShortString());
    }

    @Test
    public void formatTokensLongestFirstAndNamesNotReread() {
        // Monday and March hold the letters M, d and y; 2 and 3 are single digits.
        EnglishDate d = new EnglishDate(2026, 3, 2, EN);
        // Longer tokens win, so yyyy is not read as two yy tokens and MMMM is not read as MM
        // twice. Names already inserted are not scanned again for tokens.
        assertEquals("02 2 2026 26 March Mar 03 3 Monday", d.format("dd d yyyy yy MMMM MMM MM M EEEE"));
        // yy keeps a leading zero: 2005 gives 05.
        assertEquals("05", new EnglishDate(2005, 11, 12, EN).format("yy"));
    }

    @Test
    public void forLanguageMappings() {
        CalendarDate d = new PersianDate(1405, 9, 25, EN);
        StringBuilder s = new StringBuilder();
        for (AppLanguage l : AppLanguage.values()) {
            // Records, for each language, the first letter of the class returned by each of the
            // three mappings: E, P or A.
            s.append(l).append(':').append(d.forLanguage(l).getClass().getSimpleName().charAt(0))
                .append(d.forLanguageAlt(l).getClass().getSimpleName().charAt(0))
                .append(d.forLanguageAlt2(l).getClass().getSimpleName().charAt(0)).append(' ');
        }
        // English and Urdu order the calendars English, Persian, Arabic. Persian and Arabic each
        // put their own calendar first.
        assertEquals("en:EPA fa:PEA ar:AEP ur:EPA ", s.toString());
    }

    @Test
    public void persianYearsOutsideTheTable() {
        // Year 1500 is past the last year the table test below accepts, 1497, so this round trip
        // cannot come from the table.
        GregorianConverter g = new GregorianConverter(new PersianConverter(1500, 1, 1));
        PersianConverter back = new PersianConverter(g);
        assertEquals("1500/1/1", back.getYear() + "/" + back.getMonth() + "/" + back.getDay());
        assertEquals(2460756L, CalendarTable.toJulianDay(1404, 1, 1));
        assertEquals(2460756L, IranianCalendar.persianToJulianDay(1404, 1, 1));
        // For every year the table covers, day 29 of month 12 must agree between the table and the
        // formula.
        for (int y = 1206; y <= 1497; y++) {
            assertEquals(y + "", IranianCalendar.persianToJulianDay(y, 12, 29), CalendarTable.toJulianDay(y, 12, 29));
        }
    }

    @Test
    public void calendarTableBounds() {
        // toJulianDay gives -1 outside years 1206 to 1497. jdToDate gives null on the day before
        // its first day and on the day after the one it maps to 1497/1/1.
        long first = CalendarTable.toJulianDay(1206, 1, 1), last = CalendarTable.toJulianDay(1497, 1, 1);
        assertEquals(-1L, CalendarTable.toJulianDay(1205, 12, 29));
        assertEquals(-1L, CalendarTable.toJulianDay(1498, 1, 1));
        assertNull(CalendarTable.jdToDate(first - 1));
        assertArrayEquals(new int[] {1206, 1, 1}, CalendarTable.jdToDate(first));
        assertArrayEquals(new int[] {1497, 1, 1}, CalendarTable.jdToDate(last));
        assertNull(CalendarTable.jdToDate(last + 1));
    }
}
