package db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A step that works directly on a {@link SupportSQLiteDatabase}.
 */
public interface MigrationStep {
    /**
     * Receives the SupportSQLiteDatabase itself rather than a SQLiteConnection.
     */
    void apply(SupportSQLiteDatabase db);
}
