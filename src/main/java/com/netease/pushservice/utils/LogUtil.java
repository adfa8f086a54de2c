/*
 * Wraps android.util.Log with one process-wide threshold: a call logs only when the threshold is
 * at or below its priority, so setLevel(Log.ERROR) silences d and i but keeps e. The default DEBUG
 * lets every method here through. makeLogTag prefixes "PushService_" to a class's simple name.
 */
package com.netease.pushservice.utils;

import android.util.Log;

/**
 * Android log for the push service, written only at or above the set level.
 */
public class LogUtil {

    /**
     * Static, so one setLevel affects every caller in the process.
     */
    private static int level = Log.DEBUG;

    public static String makeLogTag(Class<?> cls) {
        return "PushService_" + cls.getSimpleName();
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }
    }
}
