package app.converter;

import java.time.LocalDate;

public final class GregorianConverter extends DateConverter {

    public GregorianConverter(int year, int month, int day) {
        super(year, month, day);
    }

    public GregorianConverter(DateConverter other) {
        this(other.toJulianDay());
    }

    public GregorianConverter(long julianDay) {
        this(LocalDate.ofEpochDay(julianDay - EPOCH_JULIAN_DAY));
    }

    private GregorianConverter(LocalDate date) {
        super(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    @Override
    public long toJulianDay() {
        return LocalDate.of(this.year, this.month, this.day).toEpochDay() + EPOCH_JULIAN_DAY;
    }
}
