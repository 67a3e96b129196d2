/*
 * Represents a date in the Hijri calendar and converts it by wrapping its fields in
 * ArabicConverter and passing that to PersianConverter or GregorianConverter, whose year, month
 * and day form the new date. The Gregorian result also supplies the java.time date, and so the
 * weekday, which means each weekday lookup runs a conversion. Month and weekday names come from
 * the instance's CalendarLabels, which the constructor always sets to Arabic.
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

public final class ArabicDate extends CalendarDate {
    public static final Companion Companion = new Companion(null);

    public ArabicDate(final int y, final int m, final int d, final CalendarLabels calendarLabels) {
        super(y, m, d, calendarLabels);
        Intrinsics.checkNotNullParameter(calendarLabels, "locale");
        // The labels passed in are checked for null but then replaced, so an ArabicDate always
        // starts with Arabic labels whatever the caller gave; setLocale can still change them
        // later.
        this.setLocale(new CalendarLabels(AppLanguage.ar));
    }

    @Override
    public final PersianDate toPersian() {
        final DateConverter converter = new PersianConverter(new ArabicConverter(this.getYear(), this.getMonth(), this.getDay()));
        return new PersianDate(converter.getYear(), converter.getMonth(), converter.getDay(), this.getLocale());
    }

    @Override
    public final LocalDate getChronoDate() {
        // Goes through the Gregorian conversion, so LocalDate.of throws DateTimeException if the
        // converted fields do not form a valid Gregorian date.
        return this.toEnglish().getChronoDate();
    }

    @Override
    public final List getMonthNames() {
        return CollectionsKt.listOf(new String[]{
            getLocale().muharramName(),
            getLocale().safarName(),
            getLocale().rabiAlAwwalName(),
            getLocale().rabiAlThaniName(),
            getLocale().jamadiAlAwwalName(),
            getLocale().jamadiAlThaniName(),
            getLocale().rajabName(),
            getLocale().shabanName(),
            getLocale().ramadanName(),
            getLocale().shawalName(),
            getLocale().dhuAlQadahName(),
            getLocale().dhuAlHijjahName()
        });
    }

    @Override
    public final List getMonthShortNames() {
        // Hijri months have no separate abbreviations here, so the MMM token in format prints the
        // full month name.
        return this.getMonthNames();
    }

    @Override
    public final List getWeekdayNames() {
        return CollectionsKt.listOf(new String[]{
            getLocale().mondayName(),
            getLocale().tuesdayName(),
            getLocale().wednesdayName(),
            getLocale().thursdayName(),
            getLocale().fridayName(),
            getLocale().saturdayName(),
            getLocale().sundayName()
        });
    }

    @Override
    public final EnglishDate toEnglish() {
        final DateConverter converter = new GregorianConverter(new ArabicConverter(this.getYear(), this.getMonth(), this.getDay()));
        return new EnglishDate(converter.getYear(), converter.getMonth(), converter.getDay(), this.getLocale());
    }

    @Override
    public final ArabicDate toArabic() {
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
