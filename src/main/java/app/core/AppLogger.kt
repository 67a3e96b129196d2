package app.core

import android.util.Log

/**
 * The app's log: every entry goes to android.util.Log under the caller's tag.
 */
object AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
