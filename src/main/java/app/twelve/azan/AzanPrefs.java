/*
 * Reads the azan settings from the app's shared preferences, which it gets through
 * ContextPreferencesKt.getPreferences. Each method is a separate lookup that keeps no state, so
 * the methods can be called in any order. When a key is missing, most lookups fall back to a
 * default value. The two sound lookups instead return null. The permission check is the only
 * method that uses the PermissionChecker instead of preferences.
 */
package app.twelve.azan;

import android.content.Context;

import calendar.CalendarCity;

import app.core.ContextPreferencesKt;
import core.UtilsKt;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionChecker;

import app.prayer.CalculationMethod;

import java.util.Map;

public abstract class AzanPrefs {
	public static final Companion Companion = new Companion();

	public static final class Companion {
		public Companion() {}

		public final CalendarCity getSelectedCalendarCity(Context context) {
			String calendarCityJson = ContextPreferencesKt.getPreferences(context)
				.getString("SELECTED_CALENDAR_CITY", null);
			// With no saved city JSON the default city is returned; otherwise the JSON is turned
			// into a map and then into a CalendarCity.
			if (calendarCityJson == null) {
				return CalendarCity.Companion.defaultCity();
			}
			Map map = UtilsKt.parseJsonSafe(calendarCityJson);
			return CalendarCity.Companion.fromJson(map);
		}

		public final CalculationMethod getCalculationMethod(Context context) {
			// The stored type may be a name or a legacy numeric index.
			Object type = ContextPreferencesKt.getPreferences(context).getAll().get("AZAN_AZNAGO_TYPE");
			// Both the Integer and the Long forms are tested because Intrinsics.areEqual treats
			// Integer 0 and Long 0 as different; for example, a stored Long 1 maps to Jafari.
			if (Intrinsics.areEqual(type, "tehran") || Intrinsics.areEqual(type, 0) || Intrinsics.areEqual(type, 0L)) {
				return CalculationMethod.Tehran;
			}
			// The name "qom" and the index 1 both select the Jafari method.
			if (Intrinsics.areEqual(type, "qom") || Intrinsics.areEqual(type, 1) || Intrinsics.areEqual(type, 1L)) {
				return CalculationMethod.Jafari;
			}
			if (Intrinsics.areEqual(type, "mwl")) {
				return CalculationMethod.MWL;
			}
			if (Intrinsics.areEqual(type, "isna")) {
				return CalculationMethod.ISNA;
			}
			if (Intrinsics.areEqual(type, "egypt")) {
				return CalculationMethod.Egypt;
			}
			if (Intrinsics.areEqual(type, "makkah")) {
				return CalculationMethod.Makkah;
			}
			if (Intrinsics.areEqual(type, "karachi")) {
				return CalculationMethod.Karachi;
			}
			// A missing key (null) or any value not listed above falls back to Tehran.
			return CalculationMethod.Tehran;
		}

		public final boolean isAzanEnabled(Context context) {
			return ContextPreferencesKt.getPreferences(context).getBoolean("AZAN_ENABLED", false);
		}

		public final AzanSettingModel getAzanSettings(Context context) {
			String json = ContextPreferencesKt.getPreferences(context).getString("AZAN_SETTINGS_MODEL", null);
			if (json == null) {
				return AzanSettingModel.companion.createDefault();
			}
			// A malformed stored JSON gives the default model instead of throwing.
			try {
				return AzanSettingModel.companion.fromJson(json);
			} catch (Exception e) {
				return AzanSettingModel.companion.createDefault();
			}
		}

		public final String getAzanSoundAsset(Context context) {
			return ContextPreferencesKt.getPreferences(context).getString("AZAN_ASSET_SOUND", null);
		}

		public final String getReminderSoundAsset(Context context) {
			return ContextPreferencesKt.getPreferences(context).getString("REMINDER_AZAN_ASSET_SOUND", null);
		}

		public final boolean hasAzanPermissions(Context context) {
			PermissionChecker checker = new PermissionChecker(context);
			// All three basic checks must pass, and on Xiaomi devices autostart and background
			// popups must also be allowed.
			boolean basicPermissionsGranted = checker.isNotificationEnabled() && checker.canScheduleExactAlarms() && checker.isPowerSaveExempted();
			if (UtilsKt.isXiaomiDevice()) {
				return basicPermissionsGranted && checker.isAutostartEnabled() && checker.isBackgroundPopupAllowed();
			}
			return basicPermissionsGranted;
		}
	}
}
