/*
 * Empties the internal cache directory, and the external one when it exists, on its own thread.
 * Each entry is deleted depth-first, then message 0 is sent to the handler so its thread can
 * react. getCacheDirs is shared with CacheSizeTask, so the size shown and the folders cleared are
 * the same.
 */
package com.netease.nr.biz.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes what the app's cache folders hold, then sends the handler an empty message.
 */
public class ClearCacheThread extends Thread {

    private final Context context;
    private final Handler handler;

    public ClearCacheThread(Activity activity, Handler handler) {
        // Application context, so the thread does not keep the activity alive while it deletes.
        this.context = activity.getApplicationContext();
        this.handler = handler;
    }

    /**
     * The internal and the external cache folder.
     */
    static List<File> getCacheDirs(Context context) {
        List<File> dirs = new ArrayList<File>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir returns null when external storage is unavailable, so that folder is
        // listed only when present, while the internal folder is always added.
        if (context.getExternalCacheDir() != null) {
            dirs.add(context.getExternalCacheDir());
        }
        return dirs;
    }

    @Override
    public void run() {
        for (File dir : getCacheDirs(context)) {
            // Only the contents are deleted and the cache folders themselves remain. A folder
            // whose listFiles returns null is skipped.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // Sent after every folder has been walked, whether or not each delete succeeded, since
        // delete results are not checked.
        handler.sendEmptyMessage(0);
    }

    private static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory. For a plain file
        // listFiles returns null, so only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
