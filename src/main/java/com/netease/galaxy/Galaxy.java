/*
 * Exposes the SDK's public static API and forwards each call to GalaxyCore, Utils or Logger. init
 * must run first: it keeps the application context that GalaxyCore later reads through
 * getAppContext, and it creates the GalaxyCore singleton. The GalaxyCore tracking and session
 * methods return without effect until then. Apps call onResume and onPause from each screen, so
 * that GalaxyCore can count visible screens and start or finish sessions.
 */
package com.netease.galaxy;

import android.content.Context;

import java.util.Map;

public class Galaxy {
    /**
     * Set by init and read by GalaxyCore for config lookups and for saving the session pause time.
     */
    private static Context appContext;

    static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceId(Context context) {
        return Utils.getDeviceId(context);
    }

    public static String encrypt(String data) {
        return GalaxyCore.encrypt(data);
    }

    /**
     * The level is stored as the session start time that later reports send, and then an immediate
     * start event is queued.
     */
    public static void setLevel(int level) {
        GalaxyCore.startSessionAt(level);
    }

    public static void init(Context context, AppConfig appConfig) {
        // Keeps the application context rather than the caller's Context, so a short-lived Context
        // passed here is not held. A second init refreshes this context but leaves the first
        // GalaxyCore in place.
        appContext = context.getApplicationContext();
        GalaxyCore.init(appConfig);
    }

    public static void trackEvent(String eventId, Map<String, Object> attributes) {
        GalaxyCore.trackEvent(eventId, attributes);
    }

    public static void trackEventWithKv(String eventId, Map<String, Object> tags,
                                        Map<String, Object> keyValues) {
        GalaxyCore.trackEventWithKv(eventId, tags, keyValues);
    }

    public static void trackPageEvent(String eventId, Map<String, Object> tags, String pageName,
                                      long duration, float progress) {
        GalaxyCore.trackPageEvent(eventId, tags, pageName, duration, progress);
    }

    public static void trackEvent(String eventId, String tag) {
        GalaxyCore.trackEvent(eventId, tag);
    }

    public static void setDebugMode(boolean enabled) {
        Logger.setDebugMode(enabled);
    }

    public static String getChannel(Context context) {
        return Utils.getChannel(context);
    }

    /**
     * Drops the GalaxyCore singleton, so later tracking calls are ignored until init runs again.
     */
    public static void reset() {
        GalaxyCore.reset();
    }

    public static void setUserId(String userId) {
        Utils.setUserId(userId);
    }

    public static void setABTestInfo(String info) {
        Utils.setABTestInfo(info);
    }

    public static void trackPassiveEvent(String eventId, Map<String, Object> attributes) {
        GalaxyCore.trackPassiveEvent(eventId, attributes);
    }

    public static void trackEventOnce(String eventId, String tag) {
        GalaxyCore.trackEventOnce(eventId, tag);
    }

    public static String getVersion(Context context) {
        return Utils.getVersionName(context);
    }

    public static void trackSimpleEvent(String eventId, Map<String, Object> keyValues) {
        GalaxyCore.trackSimpleEvent(eventId, keyValues);
    }

    public static boolean isSessionEnded() {
        return GalaxyCore.isSessionEnded();
    }

    public static String getAppKey() {
        return GalaxyCore.getAppKey();
    }

    public static String getDeviceInfo(Context context) {
        return Utils.getDeviceInfo(context);
    }

    public static void startSession() {
        GalaxyCore.startSession();
    }

    public static void endSession() {
        GalaxyCore.endSession();
    }

    public static void onResume() {
        GalaxyCore.onResume();
    }

    public static void onPause() {
        GalaxyCore.onPause();
    }
}
