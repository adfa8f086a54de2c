/*
 * Each instance reads and writes one SharedPreferences file, with get and put overloads for
 * boolean, int, long, float and String. Every write opens its own editor and applies it, so writes
 * are never batched.
 */
package com.netease.newsreader.framework.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * One named preference store. An empty name is the app's default store; the mode of 1
 * (world-readable) is refused by Android since N, so the store is private whatever mode is given.
 */
public class SharedConfig {

    private final SharedPreferences preferences;

    public SharedConfig(Context context, int mode, String name) {
        // A name of "pkg" is used as is, while a null or empty name on package "pkg" gives the
        // file "pkg_preferences".
        String fileName = TextUtils.isEmpty(name) ? context.getPackageName() + "_preferences" : name;
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * The overload is chosen by the static type of defValue; if the stored value has another type,
     * SharedPreferences throws ClassCastException.
     */
    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this file, including keys written by other code that uses the same
        // file name.
        preferences.edit().clear().apply();
    }
}
