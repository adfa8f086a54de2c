/*
 * Uploads one file on a new background thread in parts of 64 KB, resuming from the request's
 * stored offset and key. Each part goes out through sendPart, and the JSON answer sets the next
 * offset. The loop ends when an answer carries a url, when cancel has been called, or on any
 * exception. Every listener call is posted through one main-looper Handler, so the listener hears
 * the calls on the main thread in the order they were posted.
 */
package com.netease.eggshell.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a file to the upload server in parts of 64 KB: each part is a POST to
 * {server}/upload?key=..&offset=..&total=.., answered with the server's offset, and with the
 * file's "url" once the last part is in. The request's listener hears on the main thread.
 */
public class DefaultUploader implements Uploader {

    /**
     * 65536 bytes: for a 100000-byte file starting at offset 0, the first part is 65536 bytes and,
     * if the server answers offset 65536, the second part is the remaining 34464.
     */
    private static final int PART_SIZE = 64 * 1024;

    /**
     * The upload server's base URL.
     */
    private static String serverUrl = "http://upload.example/eggshell";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by the caller's thread and read by the upload thread, hence volatile; upload resets
     * it to false before starting the thread.
     */
    private volatile boolean cancelled;

    public DefaultUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    @Override
    public void upload(final Request request) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(request);
            }
        }).start();
    }

    @Override
    public void cancel() {
        // The flag is only checked before each part, so a part already in flight finishes and its
        // answer is still applied before onCancel.
        cancelled = true;
    }

    private void send(final Request request) {
        final Request.OnUploadListener listener = request.getOnUploadListener();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        RandomAccessFile file = null;
        try {
            // A request with no key is new. Its key becomes the upload path plus "_" plus the file
            // name, ending in _photo.jpg for /sdcard/photo.jpg, and the listener is told so the
            // key can be saved.
            if (request.getUploadKey() == null) {
                request.setUploadKey(UploadUtils.buildUploadPath(context, null) + "_" + new File(request.getFilePath()).getName());
                notifyUpdated(request, listener);
            }
            file = new RandomAccessFile(request.getFilePath(), "r");
            final long total = file.length();
            byte[] buffer = new byte[PART_SIZE];
            while (true) {
                if (cancelled) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    });
                    return;
                }
                // Seeking to the stored offset each time lets the server's answer, not the bytes
                // read, decide where the next part starts.
                file.seek(request.getOffset());
                // At end of file read returns -1. An empty file, or an offset already at the end,
                // still posts one empty part and waits for the server's answer.
                int length = file.read(buffer);
                JSONObject result = sendPart(request, total, buffer, Math.max(length, 0));
                // getLong throws if the answer has no offset, and that ends the upload through
                // onError.
                request.setOffset(result.getLong("offset"));
                notifyUpdated(request, listener);
                final long offset = request.getOffset();
                final String url = result.optString("url", null);
                if (url != null) {
                    request.setAccessUrl(url);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        // The total is raised to 1, so a zero-length file never reports progress
                        // out of 0.
                        listener.onProgress(offset, Math.max(total, 1));
                        if (url != null) {
                            listener.onSuccess(request.getUploadKey(), url);
                        }
                    }
                });
                if (url != null) {
                    return;
                }
            }
        } catch (final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(String.valueOf(e.getMessage()));
                    }
                }
            });
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private JSONObject sendPart(Request request, long total, byte[] buffer, int length) throws Exception {
        // With key "a b" at offset 65536 of a 100000-byte file, the query is
        // key=a+b&offset=65536&total=100000.
        String query = "key=" + URLEncoder.encode(request.getUploadKey(), "UTF-8") + "&offset=" + request.getOffset() + "&total=" + total;
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/upload?" + query).openConnection();
        try {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        OutputStream out = connection.getOutputStream();
        out.write(buffer, 0, length);
        out.close();
        // Any status other than 200 throws and reaches the listener as onError.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("upload server answered " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int n;
        // Reuses the part buffer for the answer: its bytes are already written, and the next part
        // reads the file into it again.
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new JSONObject(bytes.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Posted on the same handler as progress, so a part's onRequestUpdated reaches the listener
     * before that part's onProgress.
     */
    private void notifyUpdated(final Request request, final Request.OnUploadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestUpdated(request);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
