package app.core

import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToLong

/**
 * The app language as an AppLanguage; a code that is not one of them counts as fa.
 */
fun detectLanguage(): AppLanguage {
    val code = AppLocaleHolder.getAppLocale().languageCode
    return AppLanguage.values().firstOrNull { it.name == code } ?: AppLanguage.fa
}

/**
 * Hours of the day as "HH:mm" in 24-hour form, rounded to the nearest minute; 24:00 wraps to 00:00.
 */
fun formatHoursMinutes(hours: Double): String {
    val minutes = Math.floorMod((hours * 60).roundToLong(), 24L * 60)
    return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60)
}

/**
 * ASCII digits turned into the app language's digits: Extended Arabic-Indic for fa and ur,
 * Arabic-Indic for ar, unchanged for en.
 */
fun localizeDigits(text: String): String {
    val zero = when (detectLanguage()) {
        AppLanguage.fa, AppLanguage.ur -> '\u06F0'
        AppLanguage.ar -> '\u0660'
        AppLanguage.en -> return text
    }
    return text.map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
}

fun localizeDigitsIfRtl(text: String): String =
    if (detectLanguage() != AppLanguage.en) localizeDigits(text) else text

fun localizeDigitsIfLtr(text: String): String =
    if (detectLanguage() == AppLanguage.en) localizeDigits(text) else text

fun localizeDigitsIfPersian(text: String): String =
    if (detectLanguage() == AppLanguage.fa) localizeDigits(text) else text

/**
 * A JSON object as a map of its top-level values; bad JSON throws JSONException.
 */
@Throws(JSONException::class)
fun parseJson(json: String): Map<String, Any?> {
    val jsonObject = JSONObject(json)
    return jsonObject.keys().asSequence().associateWith { jsonObject.get(it) }
}
