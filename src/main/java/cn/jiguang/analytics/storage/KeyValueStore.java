/*
 * Reads and writes long and string values in one private shared-preferences file through a single
 * shared instance. Each call finds the preferences again from the given Context, so callers pass a
 * Context every time. Writes are committed at once, before the call returns.
 */
package cn.jiguang.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics' stored values (session times and token), in the shared preferences named by PREFS_NAME.
 */
public final class KeyValueStore {
    public static final String PREFS_NAME = "cn.jiguang.analytics.storage.KeyValueStore";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final KeyValueStore instance = new KeyValueStore();

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public final void putLong(Context context, String key, long value) {
        // commit writes synchronously and returns only once the value is stored, so the next read
        // sees it.
        prefs(context).edit().putLong(key, value).commit();
    }

    public final String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public final void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
