package app.converter;

/**
 * A date as year, month and day in one calendar. Conversions between calendars go through the
 * Julian day number.
 */
public abstract class DateConverter {
    /**
     * The Julian day number of 1970-01-01, java.time's epoch day 0.
     */
    public static final long EPOCH_JULIAN_DAY = 2440588L;

    public final int year;
    public final int month;
    public final int day;

    public DateConverter(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final int getYear() {
        return this.year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getDay() {
        return this.day;
    }

    public abstract long toJulianDay();
}
