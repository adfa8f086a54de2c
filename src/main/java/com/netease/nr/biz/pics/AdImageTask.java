/*
 * Downloads a PicShowFragment's ad picture straight into the file Glide's cache uses for that URL,
 * so the ad page later finds it cached. The URL is fixed when the task is made. run does nothing
 * without a URL or when the picture is already cached, and a failure during download does not
 * leave the partial file behind.
 */
package com.netease.nr.biz.pics;

import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the viewer's ad picture into the image cache ahead of its page, off the main thread.
 */
public class AdImageTask implements Runnable {

    private final String url;

    public AdImageTask(PicShowFragment fragment) {
        AdItemBean ad = fragment.getAdItem();
        // A fragment without an ad gives a null URL, which makes run a no-op.
        url = ad == null ? null : ad.getImgUrl();
    }

    @Override
    public void run() {
        if (url == null || GlideCacheUtils.isCached(url)) {
            return;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        java.io.File file = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A non-200 answer ends the task before any cache file is made.
            if (connection.getResponseCode() != 200) {
                return;
            }
            in = connection.getInputStream();
            file = GlideCacheUtils.getCachedFile(url);
            // Creates the cache directory if it is missing, so opening the file does not fail on
            // an absent parent.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            // the page loads the picture itself when it is not cached
            closeQuietly(out);
            // Deletes a partly written file so a truncated picture is not left at the cache path.
            if (file != null) {
                file.delete();
            }
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
