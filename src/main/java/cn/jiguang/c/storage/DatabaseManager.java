/*
 * A process-wide singleton that stores report records in one SQLite table through
 * DatabaseOpenHelper and hands them back as cursors or ReportEntry objects. Callers first call
 * openDatabase to load the shared database field, which every other method reads. The insert,
 * update, query, count and delete methods each run inside a try block, so if the database was
 * never opened they log a stack trace and return 0, false or null. All data methods synchronize on
 * the instance, so calls from several threads run one at a time. Returned cursors stay open, and
 * the caller must close them.
 */
package cn.jiguang.c.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import cn.jiguang.core.storage.ReportEntry;
import cn.jiguang.log.Logger;

public final class DatabaseManager {

    /**
     * Column names, the table name, SQL fragments and log texts, built once in the static block
     * and used by index throughout the class.
     */
    private static final String[] strings;

    /**
     * Guards only the creation of the singleton; data methods lock on the instance instead.
     */
    private static Object lock;

    private static DatabaseManager instance;
    private DatabaseOpenHelper helper;
    /**
     * Set by openDatabase and kept until replaced; close does not clear it.
     */
    private SQLiteDatabase database;
    private Context context;
    /**
     * Projection used by queryByKey. Entries 0 and 2 to 11 are the same names, in the same order,
     * that insertRecord and updateRecord write, with one extra name at index 1.
     */
    public static final String[] columns;

    static {
        strings = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode("")
        };
        columns = new String[] {
                strings[13], decode(""), strings[4], strings[14], strings[12], strings[5],
                strings[7], strings[11], strings[10], strings[8], strings[15], strings[6]
        };
        lock = new Object();
    }

    // Literals are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded) {
        // Each char is XORed with a mask picked by its position mod 5, for example index 7 gives 7
        // % 5 = 2 and mask 8. Applying the same mask twice restores the input.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 56;
                    break;
                case 1:
                    mask = 32;
                    break;
                case 2:
                    mask = 8;
                    break;
                case 3:
                    mask = 28;
                    break;
                default:
                    mask = 76;
                    break;
            }
            chars[index] = (char) (mask ^ chars[index]);
        }
        // Interning lets equal decoded texts share one String instance.
        return new String(chars).intern();
    }

    private DatabaseManager(Context context) {
        // The constructor only builds the helper; no database file is opened until openDatabase is
        // called.
        this.context = context;
        this.helper = new DatabaseOpenHelper(this.context);
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new DatabaseManager(context);
            }
        }
        return instance;
    }

    private boolean openWritableDatabase() {
        boolean opened = true;
        synchronized (this) {
            try {
                // If the helper throws, the assignment is skipped and the field keeps its previous
                // value, which may be null.
                this.database = this.helper.getWritableDatabase();
            } catch (Exception e) {
                Logger.warn(strings[1], strings[20] + e.getMessage());
                opened = false;
            }
        }
        return opened;
    }

    private boolean openReadableDatabase() {
        boolean opened = true;
        synchronized (this) {
            try {
                this.database = this.helper.getReadableDatabase();
            } catch (Exception e) {
                Logger.warn(strings[1], strings[21] + e.getMessage());
                opened = false;
            }
        }
        return opened;
    }

    /**
     * Builds one row keyed by key and inserts it. The result is the new row id, or the -1 that
     * SQLiteDatabase.insert reports for a failed insert, or 0 if an exception was thrown, for
     * example when no database is open.
     */
    public final long insertRecord(String key, String column2, String column3, String column4, String column5, int column6, int column7, int column8, int column9, int column10, int column11) {
        long rowId;
        synchronized (this) {
            rowId = 0;
            ContentValues contentValues = new ContentValues();
            contentValues.put(strings[13], key);
            contentValues.put(strings[4], column2);
            contentValues.put(strings[14], column3);
            contentValues.put(strings[12], column4);
            contentValues.put(strings[5], column5);
            contentValues.put(strings[7], Integer.valueOf(column6));
            contentValues.put(strings[11], Integer.valueOf(1));
            contentValues.put(strings[10], Integer.valueOf(column8));
            contentValues.put(strings[8], Integer.valueOf(column9));
            contentValues.put(strings[15], Integer.valueOf(column10));
            contentValues.put(strings[6], Integer.valueOf(0));
            try {
                rowId = this.database.insert(strings[9], null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rowId;
    }

    /**
     * Reads the row the cursor is already on and does not move it; the query methods below leave
     * their cursors on the first row. Ordinals 1 to 11 assume the column order of the columns
     * projection, so ordinal 0 is not read.
     */
    public final ReportEntry toEntry(Cursor cursor) {
        ReportEntry entry;
        synchronized (this) {
            if (cursor == null || cursor.getCount() == 0) {
                Logger.info(strings[1], strings[0]);
                entry = null;
            } else {
                entry = new ReportEntry();
                try {
                    entry.setColumn1(cursor.getString(1));
                    entry.setColumn2(cursor.getString(2));
                    entry.setColumn3(cursor.getString(3));
                    entry.setColumn4(cursor.getString(4));
                    entry.setColumn5(cursor.getString(5));
                    entry.setColumn6(cursor.getInt(6));
                    entry.setColumn7(cursor.getInt(7));
                    entry.setColumn8(cursor.getInt(8));
                    entry.setColumn9(cursor.getInt(9));
                    entry.setColumn10(cursor.getInt(10));
                    entry.setColumn11(cursor.getInt(11));
                } catch (Exception e) {
                    // If a getter throws partway, the entry is still returned with only the fields
                    // set before the failure.
                    e.printStackTrace();
                }
                Logger.debug(strings[1], entry.toString());
            }
        }
        return entry;
    }

    /**
     * After closing, openDatabase must run again before further calls, because the field still
     * points at the closed database.
     */
    public final void close() {
        synchronized (this) {
            if (this.database != null) {
                this.database.close();
            }
        }
    }

    /**
     * Appends key to a fixed SQL prefix and treats any nonzero integer in the first column of the
     * first row as found. If no row comes back, getInt throws, the exception is caught, and the
     * result stays false.
     */
    public final boolean hasRecord(String key) {
        boolean found = false;
        Cursor cursor = null;
        synchronized (this) {
            String sql = strings[3] + key + "";
            try {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (cursor.getInt(0) != 0) {
                        found = true;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
        }
        return found;
    }

    /**
     * Must precede every other data call; true means the helper returned a database without
     * throwing.
     */
    public final boolean openDatabase(boolean writable) {
        boolean opened;
        synchronized (this) {
            opened = writable ? openWritableDatabase() : openReadableDatabase();
        }
        return opened;
    }

    /**
     * Picks the strings[11] column when state is true and the strings[7] column otherwise, and
     * places it between two fixed SQL fragments. The result is the first column of the first row,
     * or 0 on any exception or an empty result.
     */
    public final int countByState(boolean state) {
        int count = 0;
        Cursor cursor = null;
        synchronized (this) {
            String column = strings[7];
            if (state) {
                column = strings[11];
            }
            String sql = strings[17] + column + strings[16];
            try {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    count = cursor.getInt(0);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
        }
        return count;
    }

    /**
     * Runs a DISTINCT query over the columns projection, matching rows by appending key to a fixed
     * selection. The cursor is returned open and moved to its first row, or null if the query
     * threw.
     */
    public final Cursor queryByKey(String key) {
        Cursor cursor;
        synchronized (this) {
            cursor = null;
            String selection = strings[19] + key + "";
            try {
                cursor = this.database.query(true, strings[9], columns, selection, null, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }

    /**
     * Runs one fixed statement; any failure is only printed.
     */
    public final void deleteAll() {
        synchronized (this) {
            String sql = strings[18];
            try {
                this.database.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites every column, including the key, on rows matched by key. The result is true only
     * when at least one row changed, and false on no match or on an exception.
     */
    public final boolean updateRecord(String key, String column2, String column3, String column4, String column5, int column6, int column7, int column8, int column9, int column10, int column11) {
        boolean updated = false;
        synchronized (this) {
            String selection = strings[19] + key + "";
            ContentValues contentValues = new ContentValues();
            contentValues.put(strings[13], key);
            contentValues.put(strings[4], column2);
            contentValues.put(strings[14], column3);
            contentValues.put(strings[12], column4);
            contentValues.put(strings[5], column5);
            contentValues.put(strings[7], Integer.valueOf(column6));
            contentValues.put(strings[11], Integer.valueOf(column7));
            contentValues.put(strings[10], Integer.valueOf(column8));
            contentValues.put(strings[8], Integer.valueOf(column9));
            contentValues.put(strings[15], Integer.valueOf(column10));
            contentValues.put(strings[6], Integer.valueOf(column11));
            try {
                if (this.database.update(strings[9], contentValues, selection, null) > 0) {
                    updated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return updated;
    }

    /**
     * Runs a fixed statement and returns the open cursor on its first row, or null if the query
     * threw.
     */
    public final Cursor queryAll() {
        Cursor cursor;
        synchronized (this) {
            cursor = null;
            String sql = strings[2];
            try {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }

    /**
     * Same pattern as queryAll with a different fixed statement.
     */
    public final Cursor queryLatest() {
        Cursor cursor;
        synchronized (this) {
            cursor = null;
            String sql = strings[22];
            try {
                cursor = this.database.rawQuery(sql, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cursor;
    }
}
