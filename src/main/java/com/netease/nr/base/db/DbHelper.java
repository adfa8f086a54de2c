package com.netease.nr.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. A table holds the rows of one entity class and is named after it.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static DbHelper instance;

    private DbHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    /**
     * Opens (creating it if needed) the database of that name; it is then the app's database.
     */
    public static synchronized DbHelper initDatabase(Context context, String name) {
        DbHelper helper = new DbHelper(context, name);
        helper.getWritableDatabase();
        instance = helper;
        return helper;
    }

    public static synchronized DbHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Deletes every row of the entity's table and returns how many there were; 0 when the table
     * does not exist.
     */
    public int remove(Class<?> entity) {
        SQLiteDatabase db = getWritableDatabase();
        String table = entity.getSimpleName();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            if (!cursor.moveToFirst()) {
                return 0;
            }
        } finally {
            cursor.close();
        }
        return db.delete("\"" + table + "\"", "1", null);
    }
}
