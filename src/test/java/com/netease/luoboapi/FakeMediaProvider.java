/*
 * Serves media-store queries from two static file lists that tests fill, choosing videos or
 * pictures by the query URI and returning rows newest first. Only query does any work; the other
 * provider methods return null or 0.
 */
package com.netease.luoboapi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as the tests fill it: pictures and videos, newest last in the list.
 */
public class FakeMediaProvider extends ContentProvider {

    /**
     * Static and shared by every query and test; a test sees whatever earlier code left in them.
     */
    public static final List<File> pictures = new ArrayList<>();
    public static final List<File> videos = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any URI whose text contains "video" reads the video list, and every other URI reads
        // pictures.
        List<File> files = uri.toString().contains("video") ? videos : pictures;
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED});
        // Iterates from the end so the last-added file is the first row; each row's _ID is index +
        // 1 as a string and DATE_ADDED is the index. For [a, b] the rows are b ("2", 1) then a
        // ("1", 0).
        for (int i = files.size() - 1; i >= 0; i--) {
            cursor.addRow(new Object[]{files.get(i).getAbsolutePath(), String.valueOf(i + 1), i});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
