package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recitation counters in recitation.db, the file the Dart side keeps them in. The widgets read
 * the first row and the counter tap writes its count back.
 */
public final class RecitationDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "recitation";

    public RecitationDatabase(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, "recitation.db", factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS recitation(id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " count INTEGER, target INTEGER, countingMethod TEXT, classModel TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isTableExists() {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{TABLE})) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Every row, ordered by id.
     */
    public Cursor getCursor() {
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
    }

    /**
     * When the table is empty, adds the default tasbihat counter.
     */
    public void ensureDefaults() {
        SQLiteDatabase db = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(db, TABLE) == 0) {
            ContentValues values = new ContentValues();
            values.put("title", "تسبیحات");
            values.put("count", 0);
            values.put("target", 100);
            values.put("countingMethod", "ascending");
            values.put("classModel", "TasbihatRecitationModel");
            db.insert(TABLE, null, values);
        }
    }

    public void updateCount(int id, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }
}
