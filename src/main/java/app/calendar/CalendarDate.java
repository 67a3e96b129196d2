/*
 * Defines the shared base for Persian, Hijri and Gregorian dates: it stores the year, month and
 * day as given, plus a replaceable CalendarLabels set, and builds text from them. Subclasses
 * supply the month names, short names, Monday-first weekday names, conversions and a java.time
 * date. The name lookups here index those lists from 1, and the weekday comes from the java.time
 * date. The forLanguage methods choose a target calendar from an AppLanguage value.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppLanguage;

import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.util.List;

public abstract class CalendarDate {
    public final int day;
    public CalendarLabels locale;
    public final int month;
    public final int year;

    /**
     * Fields are stored unchecked, so an out-of-range month or day only fails later, when a name
     * lookup or LocalDate.of is reached.
     */
    public CalendarDate(int year, int month, int day, CalendarLabels locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.year = year;
        this.month = month;
        this.day = day;
        this.locale = locale;
    }

    public final String toShortString() {
        // Uses the full month name and the unpadded day, so day 5 prints as "5", unlike the "dd"
        // token of format.
        return this.day + " " + getMonthName() + " " + this.year;
    }

    /**
     * Replaces the tokens dd, d, yyyy, yy, MMMM, MMM, MM, M and EEEE, longer tokens first so that
     * "dd" is not read as two "d". For an EnglishDate of 5 March 2024, "dd MMM yyyy" becomes "05
     * Mar 2024". Other text stays as written.
     */
    public final String format(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        int dayValue = this.day;
        String paddedDay = dayValue < 10 ? "0" + dayValue : String.valueOf(dayValue);
        int monthValue = this.month;
        String paddedMonth = monthValue < 10 ? "0" + monthValue : String.valueOf(monthValue);
        // Keeps the last two decimal digits, padded like the day: 2024 gives "24", 1403 gives "03"
        // and 2005 gives "05".
        int yearValue = this.year % 100;
        String shortYear = yearValue < 10 ? "0" + yearValue : String.valueOf(yearValue);
        String shortMonthName = getMonthShortName();
        String monthName = getMonthName();
        // Tokens are first swapped for numbered placeholders so that inserted values are not matched by later tokens.
        // The markers contain no pattern letters, and each index from 1 to 9 is a single digit, so
        // no marker can be matched by a token or by another marker.
        String PLACEHOLDER_FORMAT = "(-#+";
        String PLACEHOLDER_FORMAT_END = "+#-)";
        String separated = StringsKt.replace(pattern, "dd", PLACEHOLDER_FORMAT + 1 + PLACEHOLDER_FORMAT_END, false);
        String separated2 = StringsKt.replace(separated, "d", PLACEHOLDER_FORMAT + 2 + PLACEHOLDER_FORMAT_END, false);
        String separated3 = StringsKt.replace(separated2, "yyyy", PLACEHOLDER_FORMAT + 3 + PLACEHOLDER_FORMAT_END, false);
        String separated4 = StringsKt.replace(separated3, "yy", PLACEHOLDER_FORMAT + 4 + PLACEHOLDER_FORMAT_END, false);
        String separated5 = StringsKt.replace(separated4, "MMMM", PLACEHOLDER_FORMAT + 5 + PLACEHOLDER_FORMAT_END, false);
        String separated6 = StringsKt.replace(separated5, "MMM", PLACEHOLDER_FORMAT + 6 + PLACEHOLDER_FORMAT_END, false);
        String separated7 = StringsKt.replace(separated6, "MM", PLACEHOLDER_FORMAT + 7 + PLACEHOLDER_FORMAT_END, false);
        String separated8 = StringsKt.replace(separated7, "M", PLACEHOLDER_FORMAT + 8 + PLACEHOLDER_FORMAT_END, false);
        String separated9 = StringsKt.replace(separated8, "EEEE", PLACEHOLDER_FORMAT + 9 + PLACEHOLDER_FORMAT_END, false);
        String separated10 = StringsKt.replace(separated9, PLACEHOLDER_FORMAT + 1 + PLACEHOLDER_FORMAT_END, paddedDay, false);
        String separated11 = StringsKt.replace(separated10, PLACEHOLDER_FORMAT + 2 + PLACEHOLDER_FORMAT_END, String.valueOf(this.day), false);
        String separated12 = StringsKt.replace(separated11, PLACEHOLDER_FORMAT + 3 + PLACEHOLDER_FORMAT_END, String.valueOf(this.year), false);
        String separated13 = StringsKt.replace(separated12, PLACEHOLDER_FORMAT + 4 + PLACEHOLDER_FORMAT_END, shortYear, false);
        String separated14 = StringsKt.replace(separated13, PLACEHOLDER_FORMAT + 5 + PLACEHOLDER_FORMAT_END, monthName, false);
        String separated15 = StringsKt.replace(separated14, PLACEHOLDER_FORMAT + 6 + PLACEHOLDER_FORMAT_END, shortMonthName, false);
        String separated16 = StringsKt.replace(separated15, PLACEHOLDER_FORMAT + 7 + PLACEHOLDER_FORMAT_END, paddedMonth, false);
        String separated17 = StringsKt.replace(separated16, PLACEHOLDER_FORMAT + 8 + PLACEHOLDER_FORMAT_END, String.valueOf(this.month), false);
        return StringsKt.replace(separated17, PLACEHOLDER_FORMAT + 9 + PLACEHOLDER_FORMAT_END, getWeekdayName(), false);
    }

    public final int getDay() {
        return this.day;
    }

    public abstract LocalDate getChronoDate();

    public final CalendarLabels getLocale() {
        return this.locale;
    }

    public final int getMonth() {
        return this.month;
    }

    public final String getMonthName() {
        return monthName(this.month);
    }

    public final String monthName(final int n) {
        // n runs from 1 to 12; 0 or 13 make the list lookup throw IndexOutOfBoundsException.
        return (String) getMonthNames().get(n - 1);
    }

    public final String getMonthShortName() {
        return monthShortName(this.month);
    }

    public final String monthShortName(final int n) {
        return (String) getMonthShortNames().get(n - 1);
    }

    public final String getWeekdayName() {
        return weekdayName(this.getWeekdayIndex());
    }

    public final String weekdayName(final int n) {
        // n follows DayOfWeek numbering, 1 for Monday to 7 for Sunday, which matches the
        // Monday-first order of the subclass lists: index 3 gives the third entry, Wednesday's
        // name.
        return (String) getWeekdayNames().get(n - 1);
    }

    public final int getYear() {
        return this.year;
    }

    public abstract List getMonthNames();

    /**
     * The only mutator; year, month and day are final, so a date's fields never change, only its
     * labels.
     */
    public final void setLocale(final CalendarLabels locale) {
        Intrinsics.checkNotNullParameter(locale, "<set-?>");
        this.locale = locale;
    }

    public abstract List getMonthShortNames();

    public abstract CalendarDate toEnglish();

    public abstract CalendarDate toArabic();

    public abstract CalendarDate toPersian();

    /**
     * Maps fa to Persian, en to Gregorian and ar to Hijri; any other AppLanguage value falls
     * through to the Gregorian date.
     */
    public final CalendarDate forLanguage(final AppLanguage appLanguage) {
        Intrinsics.checkNotNullParameter(appLanguage, "languageCode");
        switch (appLanguage) {
            case fa:
                return this.toPersian();
            case en:
                return this.toEnglish();
            case ar:
                return this.toArabic();
        }
        return this.toEnglish();
    }

    /**
     * Picks a second calendar: fa and ar get Gregorian, while en and any other value get Persian.
     */
    public final CalendarDate forLanguageAlt(AppLanguage appLanguage) {
        Intrinsics.checkNotNullParameter(appLanguage, "languageCode");
        switch (appLanguage) {
            case fa:
                return this.toEnglish();
            case en:
                return this.toPersian();
            case ar:
                return this.toEnglish();
        }
        return this.toPersian();
    }

    /**
     * fa, en and any other value get the Hijri date; only ar gets Persian.
     */
    public final CalendarDate forLanguageAlt2(AppLanguage appLanguage) {
        Intrinsics.checkNotNullParameter(appLanguage, "languageCode");
        switch (appLanguage) {
            case fa:
                return this.toArabic();
            case en:
                return this.toArabic();
            case ar:
                return this.toPersian();
        }
        return this.toArabic();
    }

    public final int getWeekdayIndex() {
        // For Persian and Hijri dates getChronoDate converts to Gregorian first, so this runs a
        // conversion on every call.
        return this.getChronoDate().getDayOfWeek().getValue();
    }

    public abstract List getWeekdayNames();

}
