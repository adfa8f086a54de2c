/*
 * Runs each download on a shared pool of two worker threads, writing the body of an HTTP 200
 * response to a ".tmp" file beside the target and renaming it onto the target once the copy ends.
 * download claims the url in the running set before queuing, and the worker releases that claim in
 * finally, whether the fetch succeeded or failed. Failures only go to the log with the type and
 * url. The temporary file is deleted on every way out of fetch.
 */
package com.netease.nr.biz.downloader;

import com.netease.newsreader.framework.log.AppSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files in the background: each url to its path, through a temporary file, so a path
 * holds only a whole download. A url already being downloaded is not queued again.
 */
public class DownloadManager {

    /**
     * The single instance means every caller shares one pool and one running set.
     */
    private static final DownloadManager instance = new DownloadManager();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * The set is synchronized because download adds to it from caller threads while the workers
     * remove from it on pool threads.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * @param type what the file is for (104: ad video); kept in the log only
     */
    public void download(final String url, final String path, final int type) {
        // add returns false when the url is already present, so the duplicate check and the claim
        // happen in one atomic step.
        if (!running.add(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, new File(path));
                } catch (Exception e) {
                    AppSetup.warn("DownloadManager", "download failed, type=" + type + ", url=" + url + ": " + e);
                } finally {
                    // Releasing the url in finally lets it be downloaded again later, even after a
                    // failure; without this a failed url would be refused for good.
                    running.remove(url);
                }
            }
        });
    }

    private static void fetch(String url, File target) throws Exception {
        File parent = target.getParentFile();
        // Missing parent folders are created so the temporary file can be opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 is a failure, and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("http " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // A failed rename throws, so the exception reaches download's log like any other
            // failure.
            if (!temp.renameTo(target)) {
                throw new Exception("rename failed: " + target);
            }
        } finally {
            connection.disconnect();
            // After a successful rename the temporary file no longer exists, so this delete only
            // removes what a failed or interrupted copy left behind.
            temp.delete();
        }
    }
}
