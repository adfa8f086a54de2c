package com.netease.newsreader.framework.log;

import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * The app's log (every call writes one line under the given tag), app-wide defaults and flags of
 * the build, and the app's package name and info as FrameworkManager.init hands them on.
 */
public class AppSetup {

    private static String packageName;
    private static ApplicationInfo appInfo;

    public static void setPackageName(String packageName) {
        AppSetup.packageName = packageName;
    }

    public static void setAppInfo(ApplicationInfo appInfo) {
        AppSetup.appInfo = appInfo;
    }

    /**
     * A private (in-house) version keeps every cache on; this build is the public one.
     */
    public static boolean isPrivateVersion() {
        return false;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * The avatar URL for a user without one; the app ships none, so callers fall back to their
     * own.
     */
    public static String getDefaultUserHeaderIconUrl() {
        return null;
    }

    /**
     * Logs the caller's stack, at most depth frames; fullName keeps the class names whole.
     */
    public static void printCallStack(String tag, int depth, boolean fullName) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (int i = 1; i < stack.length && i <= depth; i++) {
            String className = stack[i].getClassName();
            if (!fullName) {
                className = className.substring(className.lastIndexOf('.') + 1);
            }
            Log.d(tag, className + "." + stack[i].getMethodName() + ":" + stack[i].getLineNumber());
        }
    }
}
