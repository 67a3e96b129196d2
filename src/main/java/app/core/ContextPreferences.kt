package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file the Dart side's shared preferences write to. The Dart side sets their key prefix
 * to '' (`SharedPreferences.setPrefix('')`), so its keys stand in the file under the names read here.
 */
fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
