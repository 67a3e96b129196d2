// Stand-in for a date library's LocalDate (outside code under an obfuscated name); java.time underneath.
package z8;

import java.time.DayOfWeek;
import java.time.LocalDate;

public final class e_2 {
    private final LocalDate date;

    private e_2(LocalDate date) {
        this.date = date;
    }

    public static e_2 D(int year, int month, int dayOfMonth) {
        return new e_2(LocalDate.of(year, month, dayOfMonth));
    }

    /** The day of the week of this date. */
    public WeekDay v() {
        return new WeekDay(date.getDayOfWeek());
    }

    /** Stands in for the library's DayOfWeek. */
    public static final class WeekDay {
        private final DayOfWeek dayOfWeek;

        WeekDay(DayOfWeek dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        /** 1 for Monday to 7 for Sunday. */
        public int p() {
            return dayOfWeek.getValue();
        }
    }
}
