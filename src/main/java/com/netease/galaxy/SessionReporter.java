/*
 * Queues and uploads session reports. reportSession copies a session's stored JSON into
 * galaxy_report under its session id plus the current time, then calls sendReports. sendReports
 * posts each queued entry as a JSON body to report_url, deletes only those answered with HTTP 200
 * and stamps last_report_time after each one. Failed entries stay queued for a later call, such as
 * the one GalaxyReceiver makes when the network comes back. sendReports is synchronized, so two
 * callers do not post the queue at the same time.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uploads session JSON to the collector. The collector's URL is the setting "report_url" in
 * galaxy_pref. A report waits in galaxy_report until the collector has taken it.
 */
class SessionReporter {
    private static final String REPORT_PREF = "galaxy_report";
    /**
     * 300000 ms is five minutes.
     */
    private static final long REPORT_INTERVAL = 300000L;

    static long getLastReportTime(Context context) {
        return Prefs.getLong(context, "galaxy_pref", "last_report_time", 0L);
    }

    static long getReportInterval() {
        return REPORT_INTERVAL;
    }

    /**
     * Queues the session's JSON and sends every queued report. With reporting off the JSON is
     * dropped.
     */
    static void reportSession(Context context, String sessionId, long startTime) {
        JSONObject sessionJson = BaseSessionManager.getSessionJson(context, sessionId);
        // A missing session JSON or disabled reporting returns before anything is queued or sent.
        if (sessionJson == null || !GalaxyCore.isReportEnabled()) {
            return;
        }
        // The time suffix keeps keys distinct, so reporting the same session twice queues two
        // entries instead of overwriting one.
        Prefs.putString(context, REPORT_PREF, sessionId + "_" + Utils.currentTime(), sessionJson.toString());
        sendReports(context);
    }

    /**
     * Sends the queued reports; each one the collector accepts leaves the queue.
     */
    static synchronized void sendReports(Context context) {
        String url = Prefs.getString(context, "galaxy_pref", "report_url", "");
        // Without a URL nothing is sent and the queue is kept as it is.
        if (TextUtils.isEmpty(url)) {
            Logger.log("No report url.");
            return;
        }
        SharedPreferences prefs = Prefs.getPreferences(context, REPORT_PREF);
        for (Map.Entry<String, ?> report : prefs.getAll().entrySet()) {
            if (post(url, String.valueOf(report.getValue()))) {
                prefs.edit().remove(report.getKey()).commit();
                Prefs.putLong(context, "galaxy_pref", "last_report_time", Utils.currentTime());
            }
        }
    }

    private static boolean post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            Logger.log("Report session, response code: " + code);
            // Only exactly 200 counts as accepted; any other code, or an exception, leaves the
            // report queued.
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger.log("Report session failed: " + e);
            return false;
        } finally {
            // disconnect runs on success and on failure alike, once a connection was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
