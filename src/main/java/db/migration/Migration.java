package db.migration;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.NotImplementedError;

/**
 * Base class for a database migration from {@code startVersion} to {@code endVersion}.
 */
public abstract class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(final int startVersion, final int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Any other connection type throws NotImplementedError, so migrations run through a different
     * SQLiteDriver must override this method.
     */
    public void migrate(final SQLiteConnection connection) {
        // Only connections that wrap a SupportSQLiteDatabase are handled here.
        if (!(connection instanceof SupportSQLiteConnection)) {
            throw new NotImplementedError(
                    "Migration functionality with a provided SQLiteDriver requires overriding the " +
                            "migrate(SQLiteConnection) function."
            );
        }
        // Unwraps the connection and passes its database to the subclass hook.
        onMigrate(((SupportSQLiteConnection) connection).getDb());
    }

    public abstract void onMigrate(SupportSQLiteDatabase db);
}
