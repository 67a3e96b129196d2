package app.twelve.appWidgets;

import static app.twelve.appWidgets.Widgets.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.ImageView;

import app.calendar.CalendarDate;
import app.calendar.CalendarLabels;
import app.calendar.EnglishDate;
import app.core.AppLanguage;
import app.core.DrawableIds;
import app.core.LayoutIds;
import app.core.LocaleUtilsKt;
import app.core.ViewIds;
import app.core.ContextPreferencesKt;
import app.prayer.AsrMethod;
import app.prayer.CalculationMethod;
import app.prayer.Coordinates;
import app.prayer.HighLatitudesMethod;
import app.prayer.MidnightMethod;
import app.prayer.PrayerTimes;
import app.twelve.appWidgets.calender.CalendarWidgetProvider;
import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;
import app.twelve.appWidgets.religiousTimes.ReligiousTimesWidgetProvider;
import app.twelve.appWidgets.shamsiCalendar.ShamsiCalendarWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;

/**
 * Today is read through the app's own calendar classes (java.time's clock can't be pinned here);
 * the 2026-12-16 example anchors that reading.
 */
@RunWith(RobolectricTestRunner.class)
public class DateWidgetsTest {
    static final String MASHHAD = "{\"faName\":\"مشهد\",\"enName\":\"Mashhad\",\"latitude\":36.2972,"
            + "\"longitude\":59.6067,\"timeZone\":3.5}";

    @Before
    public void notAtMidnight() throws InterruptedException {
        awayFromMidnight();
    }

    /** The calendar widget's lines, ASCII digits: language's day and month, Hijri, the other calendar. */
    static String[] lines(LocalDate d, AppLanguage l) {
        CalendarDate t = new EnglishDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), new CalendarLabels(l));
        CalendarDate own = t.forLanguage(l), hijri = t.forLanguageAlt2(l), other = t.forLanguageAlt(l);
        return new String[]{"" + own.getDay(), own.getMonthName(), hijri.getWeekdayName(), hijri.toShortString(),
                other.getWeekdayName(), other.toShortString()};
    }

    static String[] calendarWidget(int id) {
        int[] views = {ViewIds.view01, ViewIds.view19, ViewIds.view07, ViewIds.view06, ViewIds.view05, ViewIds.view04};
        String[] texts = new String[views.length];
        for (int i = 0; i < views.length; i++) texts[i] = text(id, views[i]);
        return texts;
    }

    @Test
    public void calendarWidgetShowsTodayInThreeCalendars() {
        assertArrayEquals(new String[]{"25", "آذر", "الأربَعاء", "7 رَجَب 1448", "Wednesday", "16 December 2026"},
                lines(LocalDate.of(2026, 12, 16), AppLanguage.fa));
        int id = place(CalendarWidgetProvider.class, LayoutIds.layout01);
        String[] fa = lines(LocalDate.now(), AppLanguage.fa);
        fa[0] = fa(fa[0]);
        fa[3] = fa(fa[3]);
        assertArrayEquals(fa, calendarWidget(id));
        assertEquals("CalendarMainScreen", screen(tap(id, ViewIds.view27)));

        language("en");
        CalendarWidgetProvider.updater.updateAll(app());
        assertArrayEquals(lines(LocalDate.now(), AppLanguage.en), calendarWidget(id));
    }

    @Test
    public void shamsiWidgetShowsTheLanguagesCalendar() {
        language("ar");
        int id = place(ShamsiCalendarWidgetProvider.class, LayoutIds.layout10);
        LocalDate d = LocalDate.now();
        CalendarDate hijri = new EnglishDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth(),
                new CalendarLabels(AppLanguage.ar)).toArabic();
        StringBuilder day = new StringBuilder();
        for (char c : ("" + hijri.getDay()).toCharArray()) day.append((char) ('٠' + c - '0'));
        assertEquals(day.toString(), text(id, ViewIds.view01));
        assertEquals(hijri.getWeekdayName(), text(id, ViewIds.view36));
        assertEquals(hijri.getMonthName(), text(id, ViewIds.view20));
        assertEquals("CalendarMainScreen", screen(tap(id, ViewIds.view18)));
    }

    /** Sunrise, dhuhr, noon, sunset, maghrib, midnight for today as the widgets compute them. */
    static String[] times(CalculationMethod method, AsrMethod asr) {
        LocalDate d = LocalDate.now();
        PrayerTimes p = new PrayerTimes(method, d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 3.5,
                new Coordinates(36.2972, 59.6067, 0.0), asr, HighLatitudesMethod.NightMiddle, MidnightMethod.MidSunsetToFajr);
        double[] hours = {p.getSunrise(), p.getDhuhr(), p.getNoon(), p.getSunset(), p.getMaghrib(), p.getMidnight()};
        String[] out = new String[6];
        for (int i = 0; i < 6; i++) out[i] = LocaleUtilsKt.formatHoursMinutes(hours[i]);
        return out;
    }

    static void assertTexts(int id, String[] expected, int... views) {
        for (int i = 0; i < views.length; i++) assertEquals(expected[i], text(id, views[i]));
    }

    static final String[] LABELS = {"Azan", "Sunrise", "Dhuhr", "Noon", "Midnight", "Sunset", "Maghrib"};
    static final String[] LABELS_FA = {"اذان", "طلوع آفتاب", "ظهر", "نیمروز", "نیمه‌شب", "غروب آفتاب", "مغرب"};

    static int icon(int id, int view) {
        return shadowOf(((ImageView) view(id, view)).getDrawable()).getCreatedFromResId();
    }

    static String screen(Intent started) {
        return started.getStringExtra("INTENT_NAVIGATE_FLUTTER_SCREEN");
    }

    @Test
    public void dateTimeWidgetShowsDatesTimesOfSavedCityAndAzanState() {
        language("en");
        ContextPreferencesKt.getPreferences(app()).edit().putString("SELECTED_CALENDAR_CITY", MASHHAD)
                .putString("AZAN_AZNAGO_TYPE", "mwl").putBoolean("AZAN_ENABLED", true).commit();
        int id = place(DateTimeWidgetProvider.class, LayoutIds.layout04);
        LocalDate d = LocalDate.now();
        CalendarDate today = new EnglishDate(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), new CalendarLabels(AppLanguage.en));
        assertTexts(id, new String[]{today.getWeekdayName() + " " + d.getDayOfMonth() + " " + today.getMonthName() + " "
                        + d.getYear(), today.toArabic().toShortString(), today.toPersian().toShortString()},
                ViewIds.view55, ViewIds.view44, ViewIds.view43);
        assertTexts(id, LABELS, ViewIds.view54, ViewIds.view46, ViewIds.view45, ViewIds.view50, ViewIds.view48,
                ViewIds.view49, ViewIds.view47);
        assertTexts(id, times(CalculationMethod.MWL, AsrMethod.Standard), ViewIds.view42, ViewIds.view41,
                ViewIds.view57, ViewIds.view56, ViewIds.view51, ViewIds.view52);
        assertEquals("More times for Mashhad", text(id, ViewIds.view40));
        assertEquals(DrawableIds.drawable09, icon(id, ViewIds.view53));

        assertEquals("CalendarCityScreen", screen(tap(id, ViewIds.view40)));
        assertEquals("AzanSettingsScreen", screen(tap(id, ViewIds.view53)));
        assertEquals("AzanSettingsScreen", screen(tap(id, ViewIds.view54)));
        assertEquals("CalendarMainScreen", screen(tap(id, ViewIds.view17)));

        ContextPreferencesKt.getPreferences(app()).edit().putBoolean("AZAN_ENABLED", false).commit();
        DateTimeWidgetProvider.updater.updateAll(app());
        assertEquals(DrawableIds.drawable08, icon(id, ViewIds.view53));
    }

    @Test
    public void religiousTimesWidgetShowsSavedCityAndPermissionState() {
        ContextPreferencesKt.getPreferences(app()).edit().putString("SELECTED_CALENDAR_CITY", MASHHAD)
                .putLong("AZAN_AZNAGO_TYPE", 1L).commit();
        int id = place(ReligiousTimesWidgetProvider.class, LayoutIds.layout09);
        assertTexts(id, LABELS_FA, ViewIds.view23, ViewIds.view25, ViewIds.view24, ViewIds.view32, ViewIds.view28,
                ViewIds.view30, ViewIds.view26);
        String[] expected = times(CalculationMethod.Jafari, AsrMethod.Hanafi);
        for (int i = 0; i < 6; i++) expected[i] = fa(expected[i]);
        assertTexts(id, expected, ViewIds.view03, ViewIds.view02, ViewIds.view22, ViewIds.view21, ViewIds.view08,
                ViewIds.view09);
        assertEquals(DrawableIds.drawable08, icon(id, ViewIds.view34));
        assertEquals("CalendarCityScreen", screen(tap(id, ViewIds.view15)));
        assertEquals("CalendarMainScreen", screen(tap(id, ViewIds.view16)));

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app().getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app().getPackageName(), true);
        ReligiousTimesWidgetProvider.companion.updateAllWidgets(app());
        assertEquals(DrawableIds.drawable09, icon(id, ViewIds.view34));
    }

    @Test
    public void digitsFollowTheLanguage() {
        String[][] cases = { // language: localizeDigits, IfRtl, IfLtr, IfPersian of "12:05"
                {"fa", "۱۲:۰۵", "۱۲:۰۵", "12:05", "۱۲:۰۵"},
                {"ur", "۱۲:۰۵", "۱۲:۰۵", "12:05", "12:05"},
                {"ar", "١٢:٠٥", "١٢:٠٥", "12:05", "12:05"},
                {"en", "12:05", "12:05", "12:05", "12:05"},
                {"de", "۱۲:۰۵", "۱۲:۰۵", "12:05", "۱۲:۰۵"}}; // an unknown code counts as fa
        for (String[] c : cases) {
            language(c[0]);
            assertArrayEquals(c[0], new String[]{c[1], c[2], c[3], c[4]}, new String[]{
                    LocaleUtilsKt.localizeDigits("12:05"), LocaleUtilsKt.localizeDigitsIfRtl("12:05"),
                    LocaleUtilsKt.localizeDigitsIfLtr("12:05"), LocaleUtilsKt.localizeDigitsIfPersian("12:05")});
        }
    }
}
