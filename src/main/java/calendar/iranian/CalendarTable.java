/*
 * Converts between Julian day numbers and Persian dates using a precomputed table of year start
 * days instead of astronomy. The static initializer fills yearStarts once from a fixed leap-year
 * list. jdToDate searches that table and splits the day of year through monthOfDay and
 * daysBeforeMonth, and toJulianDay adds the same offsets back.
 */
package calendar.iranian;

/**
 * Persian calendar conversions backed by a table of year start days,
 * beginning with the Persian year 1206.
 */
public abstract class CalendarTable {
    /**
     * Days before each month: six 31-day months, five 30-day months, then 366 as the end of a leap
     * year.
     */
    public static final int[] monthDayOffsets = { 0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336, 366 };

    public static final long[] yearStarts = new long[292];

    static {
        int[] leapYears = {
            1210,
            1214,
            1218,
            1222,
            1226,
            1230,
            1234,
            1238,
            1243,
            1247,
            1251,
            1255,
            1259,
            1263,
            1267,
            1271,
            1276,
            1280,
            1284,
            1288,
            1292,
            1296,
            1300,
            1304,
            1309,
            1313,
            1317,
            1321,
            1325,
            1329,
            1333,
            1337,
            1342,
            1346,
            1350,
            1354,
            1358,
            1362,
            1366,
            1370,
            1375,
            1379,
            1383,
            1387,
            1391,
            1395,
            1399,
            1403,
            1408,
            1412,
            1416,
            1420,
            1424,
            1428,
            1432,
            1436,
            1441,
            1445,
            1449,
            1453,
            1457,
            1461,
            1465,
            1469,
            1474,
            1478,
            1482,
            1486,
            1490,
            1494,
            1498
        };
        yearStarts[0] = 2388438L;
        // Each start is the previous one plus 366 if the previous year is in the sorted leap list,
        // else 365; lp stops on the list's last entry. Year 1210 (i = 4) makes yearStarts[5] =
        // yearStarts[4] + 366.
        for (int i = 0, lp = 0; i < yearStarts.length - 1; i += 1) {
            int persianYear = i + 1206;
            yearStarts[i + 1] = yearStarts[i] + (leapYears[lp] == persianYear ? 366L : 365L);
            if (persianYear >= leapYears[lp] && lp+1 < leapYears.length) {
                lp += 1;
            }
        }
    }

    public static int daysBeforeMonth(int month) {
        return monthDayOffsets[month - 1];
    }

    public static int monthOfDay(int dayOfYear) {
        // Months never exceed 31 days, so dayOfYear / 31 never overshoots and the scan only moves
        // forward; day 32 starts at 1 and stops at 2.
        int i = dayOfYear / 31;
        while (dayOfYear > monthDayOffsets[i]) i++;

        return i;
    }

    public static int[] jdToDate(final long julianDay) {
        if (julianDay < yearStarts[0] || julianDay > yearStarts[yearStarts.length - 1]) {
            return null;
        }
        // Years last at least 365 days, so dividing by 366 lands at or below the right index and
        // the loop only steps forward.
        int i = (int)(julianDay - yearStarts[0]) / 366;
        while (i < yearStarts.length - 1 && julianDay >= yearStarts[i + 1]) i += 1;

        int[] out = new int[3];
        out[0] = i + 1206;
        out[1] = monthOfDay((int)(julianDay - yearStarts[i]) + 1);

        out[2] = (int)(julianDay - yearStarts[i]) + 1 - daysBeforeMonth(out[1]);
        return out;
    }

    public static long toJulianDay(final int year, final int month, final int day) {
        // Accepts years 1206 to 1497; 1206/7/1 gives yearStarts[0] + 186.
        if (year >= 1206 && year <= 1205 + yearStarts.length) {
            return yearStarts[year - 1206] + daysBeforeMonth(month) + day - 1;
        }
        return -1;
    }

}
