/*
 * Represents a date in the Persian solar calendar and converts it by wrapping its fields in
 * PersianConverter and handing that to GregorianConverter or ArabicConverter, whose year, month
 * and day form the new date. The java.time date, and so the weekday, comes from the Gregorian
 * conversion. The constructor always sets Persian labels, and weekday names are read from a fresh
 * Persian label set rather than from the instance's own labels.
 */
package app.calendar;

import kotlin.collections.CollectionsKt;

import app.converter.ArabicConverter;
import app.converter.DateConverter;
import app.converter.GregorianConverter;
import app.converter.PersianConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppLanguage;

import java.time.LocalDate;
import java.util.List;

public final class PersianDate extends CalendarDate {
    public static final Companion Companion = new Companion(null);

    public PersianDate(final int y, final int m, final int d, final CalendarLabels calendarLabels) {
        super(y, m, d, calendarLabels);
        Intrinsics.checkNotNullParameter(calendarLabels, "locale");
        // The passed labels only serve the null check; Persian labels replace them, so toEnglish
        // and toArabic hand Persian labels on, and those constructors replace them again.
        this.setLocale(new CalendarLabels(AppLanguage.fa));
    }

    @Override
    public final PersianDate toPersian() {
        return this;
    }

    @Override
    public final LocalDate getChronoDate() {
        // Each call runs the Gregorian conversion, and LocalDate.of throws DateTimeException if
        // the converted date is invalid.
        return this.toEnglish().getChronoDate();
    }

    @Override
    public final List getMonthNames() {
        return CollectionsKt.listOf(new String[]{
            super.getLocale().farvardinName(),
            super.getLocale().ordibeheshtName(),
            super.getLocale().khordadName(),
            super.getLocale().tirName(),
            super.getLocale().mordadName(),
            super.getLocale().shahrivarName(),
            super.getLocale().mehrName(),
            super.getLocale().abanName(),
            super.getLocale().azarName(),
            super.getLocale().deyName(),
            super.getLocale().bahmanName(),
            super.getLocale().esfandName()
        });
    }

    @Override
    public final List getMonthShortNames() {
        // Persian months reuse the full names, so MMM in format prints the same text as MMMM.
        return this.getMonthNames();
    }

    @Override
    public final List getWeekdayNames() {
        // Built from new Persian labels, so weekday names stay Persian even after setLocale
        // changes the labels used for month names.
        final CalendarLabels calendarLabels = new CalendarLabels(AppLanguage.fa);
        return CollectionsKt.listOf(new String[]{
            calendarLabels.mondayName(),
            calendarLabels.tuesdayName(),
            calendarLabels.wednesdayName(),
            calendarLabels.thursdayName(),
            calendarLabels.fridayName(),
            calendarLabels.saturdayName(),
            calendarLabels.sundayName()
        });
    }

    @Override
    public final EnglishDate toEnglish() {
        final DateConverter converter = new GregorianConverter(new PersianConverter(this.getYear(), this.getMonth(), this.getDay()));
        return new EnglishDate(converter.getYear(), converter.getMonth(), converter.getDay(), this.getLocale());
    }

    @Override
    public final ArabicDate toArabic() {
        final DateConverter converter = new ArabicConverter(new PersianConverter(this.getYear(), this.getMonth(), this.getDay()));
        return new ArabicDate(converter.getYear(), converter.getMonth(), converter.getDay(), this.getLocale());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
