package app.converter;

import calendar.iranian.CalendarTable;
import calendar.iranian.IranianCalendar;

/**
 * Persian (solar Hijri) date. CalendarTable covers the years 1206 to 1497; outside them the
 * astronomical IranianCalendar is used.
 */
public final class PersianConverter extends DateConverter {

    public PersianConverter(int year, int month, int day) {
        super(year, month, day);
    }

    public PersianConverter(DateConverter other) {
        this(fromJulianDay(other.toJulianDay()));
    }

    private PersianConverter(int[] date) {
        super(date[0], date[1], date[2]);
    }

    private static int[] fromJulianDay(long julianDay) {
        int[] date = CalendarTable.jdToDate(julianDay);
        return date != null ? date : IranianCalendar.jdToPersianDate(julianDay);
    }

    @Override
    public long toJulianDay() {
        long julianDay = CalendarTable.toJulianDay(this.year, this.month, this.day);
        return julianDay != -1 ? julianDay : IranianCalendar.persianToJulianDay(this.year, this.month, this.day);
    }
}
