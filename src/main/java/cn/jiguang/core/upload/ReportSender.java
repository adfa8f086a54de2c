/*
 * Posts a JSON report to the address from ReportCache.buildUrl(0). It returns the HTTP status, or
 * -1 on any exception. The body is the report's UTF-8 JSON text, gzipped when asked. An
 * Authorization header is added when ReportCache gives a signed token for that same text. The
 * connection is disconnected in every case.
 */
package cn.jiguang.core.upload;

import android.content.Context;

import cn.jiguang.cache.ReportCache;
import cn.jiguang.log.Logger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Posts a report to the report server (ReportCache.buildUrl); answers the HTTP status, or -1 when
 * the post could not be made.
 */
public final class ReportSender {
    private static final String TAG = ReportSender.class.getSimpleName();

    private ReportSender() {
    }

    public static int send(Context context, JSONObject report) {
        // Sends the report uncompressed.
        return send(context, report, false);
    }

    public static int send(Context context, JSONObject report, boolean gzip) {
        HttpURLConnection conn = null;
        try {
            byte[] body = report.toString().getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(ReportCache.buildUrl(0)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            // The token signs the same text that is sent, so signature and body match. A null
            // token means no Authorization header is sent.
            String token = ReportCache.getSignedToken(report.toString(), 0);
            if (token != null) {
                conn.setRequestProperty("Authorization", "Basic " + ReportCache.base64Encode(token));
            }
            // Headers must be set before getOutputStream, because HttpURLConnection rejects header
            // changes once it has connected.
            if (gzip) {
                conn.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = conn.getOutputStream();
            if (gzip) {
                out = new GZIPOutputStream(out);
            }
            out.write(body);
            // Closing the gzip stream writes its trailer. Without this close the server would
            // receive a truncated body.
            out.close();
            // Any status is returned as is, including 4xx and 5xx. Only an exception yields -1.
            return conn.getResponseCode();
        } catch (Exception e) {
            Logger.debug(TAG, "report not sent: " + e);
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
