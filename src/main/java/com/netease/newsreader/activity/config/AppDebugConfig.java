package com.netease.newsreader.activity.config;

/**
 * Debug switches of the build. This is a release build: all are off.
 */
public class AppDebugConfig {

    public static final boolean DEBUG = false;

    public static boolean isLeakWatchEnabled() {
        return DEBUG;
    }

    public static boolean isBlockMonitorEnabled() {
        return DEBUG;
    }

    public static boolean isHttpMonitorEnabled() {
        return DEBUG;
    }

    public static boolean isGalaxyLogEnabled() {
        return DEBUG;
    }
}
