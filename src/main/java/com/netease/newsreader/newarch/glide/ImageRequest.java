/*
 * Downloads one url into the file GlideCacheUtils names for it and decodes that file into a
 * Bitmap. load runs the fetch and the decode on a shared two-thread pool, then posts the outcome
 * to the main looper. fetch reuses an existing cache file unless skipMemoryCache was called.
 * Otherwise it writes the response to a temp file in the cache folder and renames it into place.
 */
package com.netease.newsreader.newarch.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches one image url into the image cache and decodes it; the callback hears on the main
 * thread.
 */
public class ImageRequest {

    public interface Callback {
        void onLoaded(Bitmap bitmap, File file);

        void onFailed();
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private final String url;
    /**
     * When set, fetch ignores an existing cache file and downloads again.
     */
    private boolean skipMemoryCache;

    public ImageRequest(Object requestManager, String url) {
        this.url = url;
    }

    public ImageRequest skipMemoryCache() {
        skipMemoryCache = true;
        return this;
    }

    public void load(final Callback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File file = fetch();
                // A file that does not decode still counts as loaded: onLoaded gets a null bitmap
                // together with the file.
                final Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure is decided by the file alone, so onFailed covers a non-200
                        // status, a thrown exception or a failed rename.
                        if (file == null) {
                            callback.onFailed();
                        } else {
                            callback.onLoaded(bitmap, file);
                        }
                    }
                });
            }
        });
    }

    private File fetch() {
        File file = GlideCacheUtils.getCachedFile(url);
        if (file.exists() && !skipMemoryCache) {
            return file;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream fos = null;
        File tmp = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as failure, and nothing is written.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The whole body is buffered in memory before any byte touches disk, so a failed read
            // leaves no partial file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            file.getParentFile().mkdirs();
            // Writing to a temp file in the same folder and then renaming it keeps a half-written
            // file from appearing under the cache name.
            tmp = File.createTempFile("img", ".tmp", file.getParentFile());
            fos = new FileOutputStream(tmp);
            fos.write(out.toByteArray());
            fos.close();
            if (!tmp.renameTo(file)) {
                return null;
            }
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(fos);
            // After a successful rename the temp file no longer exists, so only leftovers from
            // failed attempts are deleted here.
            if (tmp != null && tmp.exists()) {
                tmp.delete();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
