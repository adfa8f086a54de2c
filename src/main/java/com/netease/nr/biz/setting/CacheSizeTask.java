/*
 * Adds up the bytes in the cache directories that ClearCacheThread.getCacheDirs lists. It walks
 * them recursively on the background thread, then writes the formatted total into the given
 * TextView on the main thread.
 */
package com.netease.nr.biz.setting;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

/**
 * Counts the bytes in the app's cache folders and shows the size in the view.
 */
public class CacheSizeTask extends AsyncTask<Void, Void, Long> {

    private final Context context;
    private final TextView sizeView;

    public CacheSizeTask(Activity activity, TextView sizeView) {
        // Keeps the application context instead of the activity, so a running task does not hold
        // on to the activity.
        this.context = activity.getApplicationContext();
        this.sizeView = sizeView;
    }

    @Override
    protected Long doInBackground(Void... params) {
        long size = 0;
        for (File dir : ClearCacheThread.getCacheDirs(context)) {
            size += sizeOf(dir);
        }
        return size;
    }

    /**
     * Recursive size: 0 for a null or missing path, the length for a file, otherwise the sum over
     * the children. A directory whose listFiles returns null counts as 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @Override
    protected void onPostExecute(Long size) {
        // Runs on the main thread, so touching the view here is allowed.
        sizeView.setText(Formatter.formatFileSize(context, size));
    }
}
