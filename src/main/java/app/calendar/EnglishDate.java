/*
 * Represents a Gregorian date whose fields map directly to java.time, and the other calendars
 * convert to it to find their weekday. Conversions wrap the fields in GregorianConverter and hand
 * that to PersianConverter or ArabicConverter, whose year, month and day form the new date. Month
 * and weekday names come from CalendarLabels, which the constructor always sets to English, while
 * short month names are fixed English abbreviations.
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

public final class EnglishDate extends CalendarDate {
    public static final Companion Companion = new Companion(null);

    public EnglishDate(final int y, final int m, final int d, final CalendarLabels calendarLabels) {
        super(y, m, d, calendarLabels);
        Intrinsics.checkNotNullParameter(calendarLabels, "locale");
        // Overrides the passed labels with English ones after the null check, so the argument has
        // no lasting effect.
        this.setLocale(new CalendarLabels(AppLanguage.en));
    }

    @Override
    public final PersianDate toPersian() {
        final DateConverter converter = new PersianConverter(new GregorianConverter(this.getYear(), this.getMonth(), this.getDay()));
        // The labels argument is replaced inside the PersianDate constructor, which sets Persian
        // labels itself.
        return new PersianDate(converter.getYear(), converter.getMonth(), converter.getDay(), new CalendarLabels(AppLanguage.fa));
    }

    @Override
    public final LocalDate getChronoDate() {
        // LocalDate.of throws DateTimeException for an invalid date such as month 13 or 30
        // February.
        return LocalDate.of(this.getYear(), this.getMonth(), this.getDay());
    }

    @Override
    public final List getMonthNames() {
        return CollectionsKt.listOf(new String[]{
            getLocale().januaryName(),
            getLocale().februaryName(),
            getLocale().marchName(),
            getLocale().aprilName(),
            getLocale().mayName(),
            getLocale().juneName(),
            getLocale().julyName(),
            getLocale().augustName(),
            getLocale().septemberName(),
            getLocale().octoberName(),
            getLocale().novemberName(),
            getLocale().decemberName()
        });
    }

    @Override
    public final List getMonthShortNames() {
        // These abbreviations ignore the locale, so MMM in format prints them even if setLocale
        // installs other labels.
        return CollectionsKt.listOf(new String[]{"Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec"
        });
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
        return this;
    }

    @Override
    public final ArabicDate toArabic() {
        final DateConverter converter = new ArabicConverter(new GregorianConverter(this.getYear(), this.getMonth(), this.getDay()));
        // The Persian labels passed here do not last: the ArabicDate constructor sets Arabic
        // labels.
        return new ArabicDate(converter.getYear(), converter.getMonth(), converter.getDay(), new CalendarLabels(AppLanguage.fa));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

}
