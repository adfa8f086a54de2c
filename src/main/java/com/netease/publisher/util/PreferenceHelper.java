/*
 * Reads and writes strings in the app-private SharedPreferences file "publisher". putString uses
 * apply, which writes to disk in the background, while a getString in the same process sees the
 * new value at once.
 */
package com.netease.publisher.util;

import android.content.Context;

/**
 * The publisher's preferences.
 */
public class PreferenceHelper {

    private static final String NAME = "publisher";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
