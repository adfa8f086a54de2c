/*
 * Writes SDK error messages to the Android log under one fixed tag, optionally with a throwable's
 * stack trace.
 */
package com.netease.epay.sdk.util;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtil {
    private static final String TAG = "epaysdk";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
