/*
 * Creates and versions the SQLite file that DatabaseManager reads and writes, using a fixed file
 * name, schema statements and schema version 1. An upgrade runs one statement and then repeats
 * onCreate. A downgrade is left as a no-op.
 */
package cn.jiguang.c.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import cn.jiguang.log.Logger;

final class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String[] strings;

    static {
        strings = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode("")
        };
    }

    // Literals are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 17;
                    break;
                case 1:
                    mask = 65;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 111;
                    break;
                default:
                    mask = 38;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        return new String(chars).intern();
    }

    public DatabaseOpenHelper(Context context) {
        // Supplies the fixed database name and version 1.
        this(context, strings[3], null, 1);
    }

    private DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        // The factory and version arguments are not passed on; the superclass always gets a null
        // factory and version 1.
        super(context, name, null, 1);
    }

    /**
     * Runs when the file is first created. A failure is only logged, so the table can be missing
     * and later DatabaseManager calls then fail inside their own catch blocks.
     */
    public final void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL(strings[2]);
        } catch (Exception e) {
            Logger.error(strings[1], strings[0]);
        }
    }

    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL(strings[4]);
        onCreate(database);
    }

    /**
     * Overriding with an empty body avoids SQLiteOpenHelper's default downgrade handling, which
     * throws.
     */
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
