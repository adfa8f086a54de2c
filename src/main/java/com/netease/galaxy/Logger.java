package com.netease.galaxy;

import android.util.Log;

/**
 * Debug log of the SDK, silent unless debug mode is on.
 */
class Logger {
    private static boolean debugMode;

    static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    static void log(String msg) {
        if (debugMode) {
            Log.d("Galaxy", msg);
        }
    }
}
