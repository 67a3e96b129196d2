package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file the Dart side's shared preferences write to.
 */
fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
