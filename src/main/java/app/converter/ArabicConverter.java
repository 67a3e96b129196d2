package app.converter;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;

/**
 * Hijri date in the Umm al-Qura calendar of java.time.
 */
public final class ArabicConverter extends DateConverter {

    public ArabicConverter(int year, int month, int day) {
        super(year, month, day);
    }

    public ArabicConverter(DateConverter other) {
        this(HijrahDate.from(LocalDate.ofEpochDay(other.toJulianDay() - EPOCH_JULIAN_DAY)));
    }

    private ArabicConverter(HijrahDate date) {
        super(date.get(ChronoField.YEAR), date.get(ChronoField.MONTH_OF_YEAR), date.get(ChronoField.DAY_OF_MONTH));
    }

    @Override
    public long toJulianDay() {
        return HijrahDate.of(this.year, this.month, this.day).toEpochDay() + EPOCH_JULIAN_DAY;
    }
}
