/*
 * Downloads the URL passed as the first parameter into a timestamped JPEG under the app's pictures
 * folder on a background thread. Back on the main thread, it shows a toast with the outcome and,
 * on success, gives the saved path to the preview fragment. A null path from the background step
 * means failure, whether from a status other than 200 or from any exception.
 */
package com.netease.luoboapi.input.photo;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a network picture into the app's picture folder, with a toast either way.
 */
class DownloadTask extends AsyncTask<String, Void, String> {

    private final ImagePreviewFragment fragment;
    private final Context context;

    DownloadTask(ImagePreviewFragment fragment) {
        this.fragment = fragment;
        // The application context is kept for the toasts so they still work after the fragment
        // goes away. The fragment must be attached when the task is built, or getContext is null
        // here.
        this.context = fragment.getContext().getApplicationContext();
    }

    @Override
    protected String doInBackground(String... params) {
        // External storage can be unavailable, and then the internal files folder is used instead,
        // so dir is never null below.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The file is named by the current time in milliseconds, as luobo_<millis>.jpg.
        File file = new File(dir, "luobo_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Any status other than 200, redirects included, counts as failure. The error stream
            // is assigned only so the finally block closes it.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                in = connection.getErrorStream();
                return null;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.warn("save failed : " + e);
            return null;
        } finally {
            // Runs on every path, including the early return for a bad status, so the streams and
            // the connection are always released.
            com.netease.luoboapi.utils.ResourceStore.close(in);
            com.netease.luoboapi.utils.ResourceStore.close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // A null path means the file was not written, so the fragment is not told.
        if (path == null) {
            ToastHelper.show(context, context.getString(ResString.image_save_failed));
            return;
        }
        ToastHelper.show(context, context.getString(ResString.image_saved, path));
        // The fragment hears of the path only after the success toast.
        fragment.onDownloadFinished(path);
    }
}
