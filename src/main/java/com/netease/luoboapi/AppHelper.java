/*
 * Keeps the SDK's process-wide settings in static fields. init stores the application context and
 * the live server's base URL. LiveApi puts that base URL in front of every request path, and
 * UnzipTask reaches storage through the context. Without init, LiveApi builds its URLs on a null
 * base, and each call fails with code -1. reportWatchDuration checks isInitialized first, does
 * nothing until init has run, and ignores the server's answer.
 */
package com.netease.luoboapi;

import android.content.Context;

import com.netease.luoboapi.download.LiveApi;
import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.listener.LoginStateListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The live SDK's set-up by the host app: its context and the live server's base URL.
 */
public class AppHelper {

    /**
     * Holds the application context, never an activity, so a static field cannot keep a closed
     * screen alive.
     */
    private static Context context;
    private static String serverUrl;
    private static LoginStateListener loginListener;
    private static String thumbnailUrl = "https://thumbs.example/";

    public static void init(Context appContext, String liveServerUrl) {
        context = appContext.getApplicationContext();
        serverUrl = liveServerUrl;
    }

    public static boolean isInitialized() {
        // Both values must be set, since requests need the URL and storage lookups need the
        // context.
        return context != null && serverUrl != null;
    }

    public static Context getContext() {
        return context;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * The thumbnail service that network pictures are shown through.
     */
    public static String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public static void setThumbnailUrl(String url) {
        thumbnailUrl = url;
    }

    /**
     * The room listens for the host's next login while it is open.
     */
    public static void setLoginListener(Context ctx, LoginStateListener listener) {
        loginListener = listener;
    }

    public static void reportWatchDuration(String videoId, long duration) {
        // Before init there is no server to post to, so the report is silently dropped.
        if (!isInitialized()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("video_id", videoId);
        params.put("duration", String.valueOf(duration));
        // A null token, when no one has logged in yet, is sent as an empty value by LiveApi's
        // encoding.
        params.put("session_token", UserAccount.getSessionToken());
        // The outcome is not used: both callbacks are empty, so a failed report is neither retried
        // nor shown.
        LiveApi.post("/watch", params, new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
