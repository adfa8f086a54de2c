/*
 * Static helpers that read long and boolean values, and commit them synchronously, in a private
 * shared-preferences file kept apart from the SDK's other stores. Each call needs a Context to
 * find the file.
 */
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values shared by the SDK's parts, in the shared preferences named by PREFS_NAME.
 */
public final class MultiSpHelper {
    public static final String PREFS_NAME = "cn.jiguang.api.MultiSpHelper";

    /**
     * Only static members, so the private constructor keeps instances from being made.
     */
    private MultiSpHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void commitLong(Context context, String key, long value) {
        // commit blocks until the value is written, so it is stored when the call returns.
        prefs(context).edit().putLong(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void commitBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
