package core

import android.os.Build
import app.core.parseJson
import org.json.JSONException

/**
 * The JSON object as a map, or an empty map when the text is not a JSON object.
 */
fun parseJsonSafe(json: String): Map<String, Any?> {
    return try {
        parseJson(json)
    } catch (e: JSONException) {
        emptyMap()
    }
}

fun isXiaomiDevice(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
