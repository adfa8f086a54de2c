/*
 * Fetches one URL in the background into a file named "download" inside the folder ResourceStore
 * gives for that URL. It then hands the listener the file's absolute path on the main thread, or
 * null for a non-OK answer or any error.
 */
package com.netease.luoboapi.download;

import android.content.Context;
import android.os.AsyncTask;

import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.ResourceStore;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into its ResourceStore folder; the listener gets the file, or null on failure.
 */
public class Downloader {

    public void start(Context context, final String url, final DownloadListener listener) {
        // The folder is worked out on the calling thread, before the background work starts.
        final File dir = ResourceStore.getDir(context, url);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Every download for the same URL goes to the same name, so a new download
                // overwrites the earlier file.
                File file = new File(dir, "download");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any status but 200 counts as a failure, and nothing is written to disk.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        connection.disconnect();
                        return null;
                    }
                    // The folder is only created once the server has answered OK.
                    dir.mkdirs();
                    // copy closes both streams itself, whether it succeeds or fails.
                    LiveApi.copy(connection.getInputStream(), new FileOutputStream(file));
                    return file.getAbsolutePath();
                } catch (Exception e) {
                    LogUtils.warn("download failed : " + e);
                    // Removes a partly written file so that a failure leaves no truncated download
                    // behind.
                    file.delete();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String path) {
                // Runs on the main thread with the path, or with null on failure.
                listener.onDownloadCompleted(path);
            }
        }.execute();
    }
}
