/*
 * Thin wrappers over android.util.Log that tag every message "Luobo". print logs at info level,
 * the same as info.
 */
package com.netease.luoboapi.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Luobo";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }
}
