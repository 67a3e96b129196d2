/*
 * Holds one prayer-time alarm and turns it into localized text. Companion.fromIntentExtra reads a
 * JSON string into a model: it maps the "type" value through parseAlarmType and parses "datetime"
 * with a six-digit fraction, then retries with a three-digit one. getCity chooses the city name
 * for the current app locale, and getAzanDisplayText builds a reminder or azan sentence from
 * locale resources. equals and hashCode cover all twelve fields, including the mutable isPlayed
 * and azanReportId.
 */
package app.alarm;

import app.alarmtype.AlarmType;

import app.core.AppLocaleHolder;
import app.core.StyleIds;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.json.JSONObject;

public final class AzanAlarmModel {
	public static final Companion Companion = new Companion(null);
	public final long id;
	public final String title;
	public final String faCity;
	public final String enCity;
	public final String arCity;
	public final String urCity;
	/**
	 * Nullable; fromIntentExtra sets it to null when the JSON "leftTime" is missing or null.
	 */
	public final Integer leftTime;
	public final String azanTime;
	/**
	 * Not final, and part of equals and hashCode, so reassigning it changes the model's hash.
	 */
	public Long azanReportId;
	public final AlarmType alarmType;
	public final LocalDateTime dateTime;
	/**
	 * Mutable through setIsPlayed; models built by fromIntentExtra start as false.
	 */
	public boolean isPlayed;

	/**
	 * Default-argument constructor: when bit 0x800 (2048) of mask is set, isPlayed is forced to
	 * false whatever value was passed, which is how fromIntentExtra creates unplayed models.
	 */
	public AzanAlarmModel(long id, String title, String faCity, String enCity, String arCity, String urCity, Integer leftTime, String azanTime, Long azanReportId, AlarmType alarmType, LocalDateTime dateTime, boolean isPlayed, int mask, DefaultConstructorMarker marker) {
		this(id, title, faCity, enCity, arCity, urCity, leftTime, azanTime, azanReportId, alarmType, dateTime, (mask & 0x800) != 0 ? false : isPlayed);
	}

	public final AlarmType getAlarmType() {
		return alarmType;
	}

	public final Long getAzanReportId() {
		return azanReportId;
	}

	/**
	 * Rejects null for title, the four city names, alarmType and dateTime; leftTime, azanTime and
	 * azanReportId may be null.
	 */
	public AzanAlarmModel(long id, String title, String faCity, String enCity, String arCity, String urCity, Integer leftTime, String azanTime, Long azanReportId, AlarmType alarmType, LocalDateTime dateTime, boolean isPlayed) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(faCity, "faCity");
		Intrinsics.checkNotNullParameter(enCity, "enCity");
		Intrinsics.checkNotNullParameter(arCity, "arCity");
		Intrinsics.checkNotNullParameter(urCity, "urCity");
		Intrinsics.checkNotNullParameter(alarmType, "alarmType");
		Intrinsics.checkNotNullParameter(dateTime, "dateTime");
		this.id = id;
		this.title = title;
		this.faCity = faCity;
		this.enCity = enCity;
		this.arCity = arCity;
		this.urCity = urCity;
		this.leftTime = leftTime;
		this.azanTime = azanTime;
		this.azanReportId = azanReportId;
		this.alarmType = alarmType;
		this.dateTime = dateTime;
		this.isPlayed = isPlayed;
	}

	// Picks the city name matching the app's language code, falling back to Persian.
	public final String getCity() {
		// faCity is filled from the JSON key "city", so an unmatched code such as "de" shows that
		// value.
		String languageCode = AppLocaleHolder.getAppLocale().getLanguageCode();
		switch (languageCode) {
			case "ar":
				return arCity;
			case "en":
				return enCity;
			case "fa":
				return faCity;
			case "ur":
				return urCity;
			default:
				return faCity;
		}
	}

	public final LocalDateTime getDateTime() {
		return dateTime;
	}

	public final String getAzanDisplayText() {
		// With no azanTime, the plain title is shown and no locale lookups happen.
		if (azanTime == null) {
			return title;
		}

		// Rebuilt on every call; keys are the period names morning, noon, afternoon, evening and
		// night.
		Map<String, Integer> timeLabels = MapsKt.mapOf(
				TuplesKt.to("morning", StyleIds.morningText),
				TuplesKt.to("noon", StyleIds.noonText),
				TuplesKt.to("afternoon", StyleIds.afternoonText),
				TuplesKt.to("evening", StyleIds.eveningText),
				TuplesKt.to("night", StyleIds.nightText)
		);

		// Reminder text gets leftTime and the translated period; for example, leftTime 10 with
		// azanTime "noon" passes "10" and the noonText string. A null leftTime becomes "null"
		// through String.valueOf.
		if (alarmType == AlarmType.REMINDER) {
			return AppLocaleHolder.getAppLocale().getString(
					StyleIds.reminderText,
					String.valueOf(leftTime),
					AppLocaleHolder.getAppLocale().getString(timeLabels.get(azanTime))
			);
		} else {
			// Every non-reminder type uses azanText with the translated period and the
			// locale-specific city.
			return AppLocaleHolder.getAppLocale().getString(
					StyleIds.azanText,
					AppLocaleHolder.getAppLocale().getString(timeLabels.get(azanTime)),
					getCity()
			);
		}
	}

	@Override
	public boolean equals(Object other) {
		// A model is equal to itself at once; otherwise all twelve fields must match, in the same
		// order that hashCode combines them.
		if (this == other) {
			return true;
		} else if (!(other instanceof AzanAlarmModel)) {
			return false;
		} else {
			AzanAlarmModel that = (AzanAlarmModel) other;
			if (this.id != that.id) {
				return false;
			} else if (!Intrinsics.areEqual(this.title, that.title)) {
				return false;
			} else if (!Intrinsics.areEqual(this.faCity, that.faCity)) {
				return false;
			} else if (!Intrinsics.areEqual(this.enCity, that.enCity)) {
				return false;
			} else if (!Intrinsics.areEqual(this.arCity, that.arCity)) {
				return false;
			} else if (!Intrinsics.areEqual(this.urCity, that.urCity)) {
				return false;
			} else if (!Intrinsics.areEqual(this.leftTime, that.leftTime)) {
				return false;
			} else if (!Intrinsics.areEqual(this.azanTime, that.azanTime)) {
				return false;
			} else if (!Intrinsics.areEqual(this.azanReportId, that.azanReportId)) {
				return false;
			} else if (this.alarmType != that.alarmType) {
				return false;
			} else if (!Intrinsics.areEqual(this.dateTime, that.dateTime)) {
				return false;
			} else {
				return this.isPlayed == that.isPlayed;
			}
		}
	}

	/**
	 * isPlayed feeds hashCode, so changing it on a model already stored as a hash key leaves that
	 * entry unreachable.
	 */
	public final void setIsPlayed(boolean isPlayed) {
		this.isPlayed = isPlayed;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier accumulation over the same fields as equals.
		int hash = Long.hashCode(this.id);
		hash = hash * 31 + this.title.hashCode();
		hash = hash * 31 + this.faCity.hashCode();
		hash = hash * 31 + this.enCity.hashCode();
		hash = hash * 31 + this.arCity.hashCode();
		hash = hash * 31 + this.urCity.hashCode();
		// The multiply is split from the add so that each null nullable field contributes 0.
		hash *= 31;
		Integer leftTime = this.leftTime;
		hash = hash + (leftTime == null ? 0 : leftTime.hashCode());
		hash *= 31;
		String azanTime = this.azanTime;
		hash = hash + (azanTime == null ? 0 : azanTime.hashCode());
		hash *= 31;
		Long azanReportId = this.azanReportId;
		hash = hash + (azanReportId == null ? 0 : azanReportId.hashCode());
		hash = hash * 31 + this.alarmType.hashCode();
		hash = hash * 31 + this.dateTime.hashCode();
		return hash * 31 + Boolean.hashCode(this.isPlayed);
	}

	@Override
	public String toString() {
		return "AzanAlarmModel(id=" + id + ", title=" + title + ", faCity=" + faCity + ", enCity=" + enCity + ", arCity=" + arCity + ", urCity=" + urCity + ", leftTime=" + leftTime + ", azanTime=" + azanTime + ", azanReportId=" + azanReportId + ", alarmType=" + alarmType + ", dateTime=" + dateTime + ", isPlayed=" + isPlayed + ")";
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}

		/**
		 * Expects the keys id, azanReportId, title, city, enCity, arCity, urCity, leftTime,
		 * azanTime, datetime and type; only leftTime may be absent.
		 */
		public final AzanAlarmModel fromIntentExtra(String intentExtra) {
			try {
				AzanAlarmModel result;
				Intrinsics.checkNotNullParameter(intentExtra, "intentExtra");
				try {
					// First attempt expects six fractional-second digits in "datetime".
					final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS");
					JSONObject jsonObject = new JSONObject(intentExtra);
					long id = jsonObject.getLong("id");
					// getLong throws when the key is missing, so models built here always have a
					// non-null azanReportId.
					long azanReportId = jsonObject.getLong("azanReportId");
					String title = jsonObject.getString("title");
					Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
					String city = jsonObject.getString("city");
					Intrinsics.checkNotNullExpressionValue(city, "getString(...)");
					String enCity = jsonObject.getString("enCity");
					Intrinsics.checkNotNullExpressionValue(enCity, "getString(...)");
					String arCity = jsonObject.getString("arCity");
					Intrinsics.checkNotNullExpressionValue(arCity, "getString(...)");
					String urCity = jsonObject.getString("urCity");
					Intrinsics.checkNotNullExpressionValue(urCity, "getString(...)");
					// isNull is true for both a missing key and JSON null, so either case gives a
					// null leftTime.
					Integer leftTime = jsonObject.isNull("leftTime") ? null : jsonObject.optInt("leftTime");
					String azanTime = jsonObject.getString("azanTime");
					LocalDateTime time = LocalDateTime.parse(jsonObject.getString("datetime"), formatter);
					Intrinsics.checkNotNullExpressionValue(time, "parse(...)");
					String type = jsonObject.getString("type");
					Intrinsics.checkNotNullExpressionValue(type, "getString(...)");
					AlarmType alarmType = parseAlarmType(type);
					// Passing 2048 selects the default for isPlayed, giving false.
					result = new AzanAlarmModel(id, title, city, enCity, arCity, urCity, leftTime, azanTime, azanReportId, alarmType, time, false, 2048, null);
				} catch (Exception exception) {
					// Retry with millisecond precision when the microsecond pattern fails.
					final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
					// Any failure in the first attempt, not only a date mismatch, reparses the
					// whole string here; a value with three fractional digits succeeds, and a
					// second failure propagates.
					JSONObject jsonObject = new JSONObject(intentExtra);
					long id = jsonObject.getLong("id");
					long azanReportId = jsonObject.getLong("azanReportId");
					String title = jsonObject.getString("title");
					Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
					String city = jsonObject.getString("city");
					Intrinsics.checkNotNullExpressionValue(city, "getString(...)");
					String enCity = jsonObject.getString("enCity");
					Intrinsics.checkNotNullExpressionValue(enCity, "getString(...)");
					String arCity = jsonObject.getString("arCity");
					Intrinsics.checkNotNullExpressionValue(arCity, "getString(...)");
					String urCity = jsonObject.getString("urCity");
					Intrinsics.checkNotNullExpressionValue(urCity, "getString(...)");
					Integer leftTime = jsonObject.isNull("leftTime") ? null : jsonObject.optInt("leftTime");
					String azanTime = jsonObject.getString("azanTime");
					LocalDateTime time = LocalDateTime.parse(jsonObject.getString("datetime"), formatter);
					Intrinsics.checkNotNullExpressionValue(time, "parse(...)");
					String type = jsonObject.getString("type");
					Intrinsics.checkNotNullExpressionValue(type, "getString(...)");
					AlarmType alarmType = parseAlarmType(type);
					result = new AzanAlarmModel(id, title, city, enCity, arCity, urCity, leftTime, azanTime, azanReportId, alarmType, time, false, 2048, null);
				}

				return result;
			} catch (Throwable thrown) {
				// Rethrows the original throwable unwrapped, including checked JSON exceptions.
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * Note that "midday" and "pre" are the accepted type words, not the period keys used for
		 * azanTime.
		 */
		public final AlarmType parseAlarmType(String type) {
			switch (type) {
				case "morning":
					return AlarmType.MORNING_AZAN;
				case "midday":
					return AlarmType.MIDDAY_AZAN;
				case "night":
					return AlarmType.NIGHT_AZAN;
				case "pre":
					return AlarmType.REMINDER;
				default:
					// Unknown types throw; in fromIntentExtra this also fails the retry and
					// reaches the caller. Limit -1 lists every AlarmType without truncation.
					throw new IllegalArgumentException("AlarmType only supported: " +
							ArraysKt.joinToString(AlarmType.values(), ",", "", "", -1, "...", null)
					);
			}
		}

		// Rethrows checked exceptions (e.g. JSONException) without declaring them.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast is erased, so no ClassCastException occurs; the RuntimeException return
			// type only lets callers write "throw sneakyThrow(...)".
			throw (T) thrown;
		}
	}
}
