/*
 * Sends every request to the live server on its own new thread with 10-second timeouts. It reads
 * the whole response body as a JSON object and takes that object's "code" and "msg". A code of 0
 * calls onSuccess with the object. Any other code calls onFailure. A connection error, a timeout
 * or a body that is not JSON all give -1 with a null message. Both callbacks are posted to the
 * main looper, so callers can touch views directly. get sends its parameters in the query, post
 * sends them form-encoded in the body, and upload streams a file as the body.
 */
package com.netease.luoboapi.download;

import android.os.Handler;
import android.os.Looper;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.ResourceStore;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Calls to the live server (AppHelper's base URL). Answers are JSON objects with "code" (0 is
 * success) and "msg"; callbacks run on the main thread, a failed connection gives code -1.
 */
public class LiveApi {

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread made the
     * call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(JSONObject result);

        void onFailure(int code, String msg);
    }

    public static void get(String path, Map<String, String> params, Callback callback) {
        // An empty map still adds a bare "?".
        call("GET", path + "?" + encode(params), null, null, callback);
    }

    public static void post(String path, Map<String, String> params, Callback callback) {
        // The body is the same key=value&... text that get puts in the query.
        call("POST", path, encode(params).getBytes(), null, callback);
    }

    /**
     * Sends the file's bytes as the body.
     */
    public static void upload(String path, File file, Callback callback) {
        // Example: a file named "my pic.jpg" gives "?name=my+pic.jpg".
        call("POST", path + "?name=" + urlEncode(file.getName()), null, file, callback);
    }

    private static void call(final String method, final String path, final byte[] body, final File file, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 unless a JSON body is read, so any exception ends up as a failure with
                // code -1.
                int code = -1;
                String msg = null;
                JSONObject result = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(AppHelper.getServerUrl() + path).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if (body != null || file != null) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        if (body != null) {
                            out.write(body);
                        } else {
                            copy(new FileInputStream(file), out);
                        }
                        out.close();
                    }
                    // Error statuses, 400 and above, are still read, so the server's JSON code and
                    // msg reach onFailure. That code is the body's field, not the HTTP status.
                    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(in, bytes);
                    result = new JSONObject(bytes.toString("UTF-8"));
                    // A body with no "code" field counts as a failure with -1.
                    code = result.optInt("code", -1);
                    msg = result.optString("msg", null);
                } catch (Exception e) {
                    LogUtils.warn("live api " + path + " : " + e);
                } finally {
                    // The connection is closed on every path, including after exceptions.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final int finalCode = code;
                final String finalMsg = msg;
                final JSONObject finalResult = result;
                // The values are copied into finals so they can be handed to the main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalCode == 0) {
                            callback.onSuccess(finalResult);
                        } else {
                            callback.onFailure(finalCode, finalMsg);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies until end of stream and closes both streams even when a read or write throws, so
     * callers must not use either stream afterwards.
     */
    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            ResourceStore.close(in);
            ResourceStore.close(out);
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // The order of the pairs follows the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(urlEncode(entry.getKey())).append('=').append(urlEncode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String urlEncode(String value) {
        try {
            // A null key or value is sent as an empty string, and a space becomes "+".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
