/*
 * Tests a Migration from version 1 to 2 that adds a "note" column. Run through a
 * SupportSQLiteConnection wrapping a framework database, the new column can be written and read;
 * any other SQLiteConnection makes migrate() throw NotImplementedError.
 */
package db.migration;

import static org.junit.Assert.*;

import android.database.Cursor;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import kotlin.NotImplementedError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    final Migration addColumn = new Migration(1, 2) {
        public void onMigrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE item ADD COLUMN note TEXT");
        }
    };

    @Test
    public void migratesTheConnectionsDatabase() {
        // Version 1 helper that only creates item(id); onUpgrade does nothing because the test
        // applies the migration by hand.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("m.db")
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) { db.execSQL("CREATE TABLE item(id INTEGER)"); }
                    public void onUpgrade(SupportSQLiteDatabase db, int o, int n) {}
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        // The framework database is wrapped as a SupportSQLiteConnection, the kind migrate()
        // accepts.
        addColumn.migrate(new SupportSQLiteConnection(db));
        // Writing "note" succeeds only if the migration added the column.
        db.execSQL("INSERT INTO item(id, note) VALUES (?, ?)", new Object[] {1, "moved"});
        try (Cursor c = db.query("SELECT note FROM item")) {
            assertTrue(c.moveToFirst());
            assertEquals("moved", c.getString(0));
        }
        helper.close();
    }

    @Test(expected = NotImplementedError.class)
    public void otherConnectionsAreRefused() {
        // Dynamic proxy implementing SQLiteConnection whose every method returns null; as it is
        // not a SupportSQLiteConnection, migrate() must refuse it.
        addColumn.migrate((SQLiteConnection) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SQLiteConnection.class}, (p, m, a) -> null));
    }
}
