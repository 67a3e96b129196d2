/*
 * Robolectric tests for AzanPrefs reading the selected city and the calculation method from the
 * FlutterSharedPreferences file. Nothing stored, or broken JSON, gives the default Tehran city. A
 * partial city JSON is filled in with defaults, as in CalendarCity.fromJson. The method key is
 * read whether it holds a string, an int or a long.
 */
package app.prayer;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.AppLanguage;
import app.twelve.azan.AzanPrefs;
import calendar.CalendarCity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedCityMethodTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);

    String city() {
        CalendarCity c = AzanPrefs.Companion.getSelectedCalendarCity(ctx);
        // Doubles print without trailing zeros, so the default longitude 51.3890 appears as
        // 51.389.
        return c.getName(AppLanguage.en) + " " + c.getName(AppLanguage.fa) + " " + c.getLatitude() + " " + c.getLongitude() + " " + c.getTimeZone();
    }

    @Test
    public void savedCity() {
        assertEquals("Tehran تهران 35.6892 51.389 3.5", city());
        // This JSON has no arName or urName key, yet it loads, since fromJson fills missing keys.
        prefs.edit().putString("SELECTED_CALENDAR_CITY",
            "{\"enName\":\"Mashhad\",\"faName\":\"مشهد\",\"latitude\":36.2605,\"longitude\":59.6168,\"timeZone\":3.5}").commit();
        assertEquals("Mashhad مشهد 36.2605 59.6168 3.5", city());
        prefs.edit().putString("SELECTED_CALENDAR_CITY", "{\"enName\":").commit();
        // Truncated JSON falls back to the default city instead of throwing.
        assertEquals("Tehran تهران 35.6892 51.389 3.5", city());
    }

    @Test
    public void savedMethod() {
        // Each value is written in turn and the method is read after it. The first name in the
        // result comes from the read made with nothing stored.
        Object[] stored = {"tehran", 0, 0L, "qom", 1, 1L, "mwl", "isna", "egypt", "makkah", "karachi", "other", 7};
        StringBuilder s = new StringBuilder(AzanPrefs.Companion.getCalculationMethod(ctx).name());
        for (Object v : stored) {
            SharedPreferences.Editor e = prefs.edit();
            if (v instanceof String) e.putString("AZAN_AZNAGO_TYPE", (String) v);
            else if (v instanceof Integer) e.putInt("AZAN_AZNAGO_TYPE", (Integer) v);
            else e.putLong("AZAN_AZNAGO_TYPE", (Long) v);
            e.commit();
            s.append(' ').append(AzanPrefs.Companion.getCalculationMethod(ctx).name());
        }
        // Nothing, tehran, 0 and 0L give Tehran, and qom, 1 and 1L give Jafari. The lowercase
        // names map to their methods, while other and 7 fall back to Tehran.
        assertEquals("Tehran Tehran Tehran Tehran Jafari Jafari Jafari MWL ISNA Egypt Makkah Karachi Tehran Tehran", s.toString());
    }
}
