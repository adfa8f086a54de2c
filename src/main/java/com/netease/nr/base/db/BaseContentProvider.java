/*
 * Serves one SQLite database, news_list.db, through content uris built by the static helpers.
 * query, insert, bulkInsert, delete and update take the table name from the uri's last path
 * segment and pass it straight to SQLiteDatabase. After a write, notifyChange tells observers of
 * the uri with its query stripped, unless notify=false is set. Inserts also tell any notify_uri
 * given. An update on a raw-SQL uri runs its sql parameter and skips all notification.
 */
package com.netease.nr.base.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's list tables: content://AUTHORITY/table. A uri may carry "notify=false" (changes tell
 * nobody), "notify_uri" (one more uri to tell of an insert), or be a raw-SQL uri
 * (content://AUTHORITY/raw_sql/table?sql=...) whose update runs that statement.
 */
public class BaseContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.netease.newsreader.activity.provider";

    private static final String RAW_SQL = "raw_sql";
    private static final String PARAM_NOTIFY = "notify";
    private static final String PARAM_NOTIFY_URI = "notify_uri";
    private static final String PARAM_SQL = "sql";

    /**
     * Each entry is a column name followed by its SQLite type, joined with ", " after the _id
     * column in the CREATE TABLE statement.
     */
    private static final String[] NEWS_LIST_COLUMNS = {
            "news_normal_order INTEGER", "news_pread_order INTEGER", "news_col_id TEXT", "news_digest TEXT",
            "news_doc_id TEXT", "news_img_src TEXT", "lmodify TEXT", "news_ptime TEXT", "news_reply_count TEXT",
            "news_special_id TEXT", "news_subtitle TEXT", "TAGS TEXT", "news_title TEXT", "news_photoset_ID TEXT",
            "news_video_ID TEXT", "news_time_Consuming TEXT", "news_source TEXT", "news_size TEXT", "skipID TEXT",
            "skipType TEXT", "news_special_tip TEXT", "news_special_logo TEXT", "news_special_ad_logo TEXT",
            "indexType TEXT", "news_recSource TEXT", "news_rec_type TEXT", "news_rec_reason TEXT",
            "news_refresh_id INTEGER", "news_is_load_more TEXT", "news_imgset_urls TEXT", "news_is_read TEXT",
            "news_is_hasimg TEXT", "news_hasad TEXT", "news_image_type TEXT", "news_video_info TEXT",
            "news_editor_info TEXT", "news_add_board_id TEXT", "news_add_extra TEXT", "news_interest TEXT",
            "news_unlikeReason TEXT"};

    private SQLiteOpenHelper helper;

    public static Uri getUri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    public static Uri getUriWithoutNotify(String table) {
        return getUri(table).buildUpon().appendQueryParameter(PARAM_NOTIFY, "false").build();
    }

    public static Uri getRawSqlUri(String table, String sql) {
        return Uri.parse("content://" + AUTHORITY + "/" + RAW_SQL + "/" + table).buildUpon()
                .appendQueryParameter(PARAM_SQL, sql).build();
    }

    public static Uri addNotifyUri(Uri uri, String notifyUri) {
        return uri.buildUpon().appendQueryParameter(PARAM_NOTIFY_URI, notifyUri).build();
    }

    @Override
    public boolean onCreate() {
        // Version 1 of news_list.db; onCreate makes only the news_list table, and onUpgrade does
        // nothing, so raising the version leaves the schema as it was.
        helper = new SQLiteOpenHelper(getContext(), "news_list.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE news_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + TextUtils.join(", ", NEWS_LIST_COLUMNS) + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        // For getUri("news_list") and getRawSqlUri("news_list", sql) alike the last segment is
        // "news_list", so both reach the same table.
        return uri.getLastPathSegment();
    }

    private void notifyChange(Uri uri) {
        // Only the exact text "false" silences; "0" or "FALSE" still notify.
        if ("false".equals(uri.getQueryParameter(PARAM_NOTIFY))) {
            return;
        }
        Context context = getContext();
        context.getContentResolver().notifyChange(uri.buildUpon().clearQuery().build(), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No grouping or having clause is passed, so callers can only filter, project and sort.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // A directory MIME type per table, such as vnd.android.cursor.dir/news_list.
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // Observers are told even when the insert failed, since this runs before the id is
        // checked.
        notifyChange(uri);
        String extra = uri.getQueryParameter(PARAM_NOTIFY_URI);
        if (!TextUtils.isEmpty(extra)) {
            getContext().getContentResolver().notifyChange(Uri.parse(extra), null);
        }
        return id < 0 ? null : getUri(table(uri)).buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        // One transaction makes the whole batch commit together; insert returns -1 on a failing
        // row instead of throwing, so that row is skipped and the rest still commit.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(table(uri), null, value) >= 0) {
                    // Counts only rows that went in: three values with one failing return 2.
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // A single notification after the batch, not one per row.
        notifyChange(uri);
        String extra = uri.getQueryParameter(PARAM_NOTIFY_URI);
        if (!TextUtils.isEmpty(extra)) {
            getContext().getContentResolver().notifyChange(Uri.parse(extra), null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A raw-SQL uri has exactly two segments, raw_sql and the table; the values and selection
        // are ignored, 0 is returned and no observer is told.
        if (uri.getPathSegments().size() == 2 && RAW_SQL.equals(uri.getPathSegments().get(0))) {
            helper.getWritableDatabase().execSQL(uri.getQueryParameter(PARAM_SQL));
            return 0;
        }
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        notifyChange(uri);
        return count;
    }
}
