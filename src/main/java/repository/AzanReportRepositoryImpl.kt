/*
 * Reads and updates azan-report rows in a private SQLite file. Every call opens the file, ensures
 * the table exists, runs one query or update and closes the database with use. No connection is
 * held between calls, and find works even before any row has been inserted.
 */
package repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Azan reports in the SQLite file azan_report.db, whose rows the Dart side inserts. The table is
 * created on the first open.
 */
class AzanReportRepositoryImpl(private val context: Context) : AzanReportRepository {
    private fun open(): SQLiteDatabase {
        val db = context.openOrCreateDatabase("azan_report.db", Context.MODE_PRIVATE, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS azan_report(id INTEGER PRIMARY KEY, isPlayed INTEGER NOT NULL DEFAULT 0)")
        return db
    }

    override fun find(id: Long): Map<String, Any?>? {
        open().use { db ->
            db.rawQuery("SELECT id, isPlayed FROM azan_report WHERE id = ?", arrayOf(id.toString())).use { cursor ->
                if (!cursor.moveToFirst()) return null
                // Both columns come back as Long, and AzanReport.fromEntity reads them through
                // Number. An id with no row has already returned null.
                return mapOf("id" to cursor.getLong(0), "isPlayed" to cursor.getLong(1))
            }
        }
    }

    override fun update(id: Long, values: Map<String, Any?>) {
        val row = ContentValues()
        for ((column, value) in values) {
            // Booleans go in as Boolean, which SQLite stores as 1 or 0. Any other Number is
            // truncated to Long, so 2.7 is written as 2. Anything else is stored as text, and a
            // null value writes SQL NULL.
            when (value) {
                is Boolean -> row.put(column, value)
                is Number -> row.put(column, value.toLong())
                else -> row.put(column, value?.toString())
            }
        }
        open().use { db ->
            db.update("azan_report", row, "id = ?", arrayOf(id.toString()))
        }
    }
}
