/*
 * Copies an image from the Glide cache into the app's own external pictures folder on a background
 * thread. start runs the task on the shared thread pool, so several saves can run at once.
 * doInBackground returns the saved file's path or null, and onPostExecute hands that result to the
 * callback on the main thread. Only activity, url, name and callback are read by the copy.
 */
package com.netease.nr.base.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.nr.biz.pics.bean.ImageSizeSpec;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a cached image to the pictures folder under the given name; the callback gets the saved
 * file's path, or null when nothing was saved.
 */
public class ShareResultManager extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void onShareResult(ShareResultManager manager, String result, String platform);
    }

    private final Activity activity;
    private final String url;
    private final String name;
    private final Callback callback;
    private Bundle arguments;
    private boolean showProgress;
    private ImageSizeSpec sizeSpec;

    public ShareResultManager(Activity activity, String url, String name, Callback callback) {
        this.activity = activity;
        this.url = url;
        this.name = name;
        this.callback = callback;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setSizeSpec(ImageSizeSpec sizeSpec) {
        this.sizeSpec = sizeSpec;
    }

    public void start() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    @Override
    protected String doInBackground(Void... params) {
        // Null or a missing file means the image is not in the cache, so nothing is saved.
        File source = GlideCacheUtils.getCachedFile(url);
        if (source == null || !source.exists()) {
            return null;
        }
        // getExternalFilesDir returns null when external storage is not available.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        // The result of mkdirs is not checked; if the folder is still missing, opening the output
        // throws and the task returns null.
        dir.mkdirs();
        // A file with the same name is overwritten, because FileOutputStream truncates it.
        File target = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Closing here lets a failing close of the output reach the catch and return null
            // instead of a path; the second close in finally does nothing.
            in.close();
            out.close();
            return target.getAbsolutePath();
        } catch (Exception e) {
            // A partly written target file is left in place.
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            // The platform argument is always null from this task.
            callback.onShareResult(this, result, null);
        }
    }
}
