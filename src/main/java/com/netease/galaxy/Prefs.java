/*
 * Thin helpers over named, app-private SharedPreferences files, where every call takes the file
 * name. Each write uses commit, so the value is stored before the call returns.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private SharedPreferences files of the SDK.
 */
class Prefs {

    static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void putLong(Context context, String name, String key, long value) {
        getPreferences(context, name).edit().putLong(key, value).commit();
    }

    static void putString(Context context, String name, String key, String value) {
        getPreferences(context, name).edit().putString(key, value).commit();
    }

    static long getLong(Context context, String name, String key, long defValue) {
        return getPreferences(context, name).getLong(key, defValue);
    }

    static String getString(Context context, String name, String key, String defValue) {
        return getPreferences(context, name).getString(key, defValue);
    }
}
