package com.netease.galaxy;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe JSON helpers. A path is a key, or keys joined by "." for nested objects.
 */
class JsonUtils {

    static JSONArray getJsonArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    static String getString(JSONObject json, String key) {
        return json == null ? null : json.optString(key, null);
    }

    static void put(JSONObject json, Object value, String key) {
        if (json == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.log("Put json failed: " + key);
        }
    }

    /**
     * Puts the value at the path, creating the nested objects on the way.
     */
    static void putPath(JSONObject json, String value, String path) {
        if (json == null || TextUtils.isEmpty(path)) {
            return;
        }
        String[] keys = path.split("\\.");
        JSONObject parent = json;
        for (int i = 0; i < keys.length - 1; i++) {
            JSONObject child = parent.optJSONObject(keys[i]);
            if (child == null) {
                child = new JSONObject();
                put(parent, child, keys[i]);
            }
            parent = child;
        }
        put(parent, value, keys[keys.length - 1]);
    }

    /**
     * Returns 0 when the path is missing.
     */
    static long getLongPath(JSONObject json, String path) {
        if (json == null || TextUtils.isEmpty(path)) {
            return 0L;
        }
        String[] keys = path.split("\\.");
        JSONObject parent = json;
        for (int i = 0; i < keys.length - 1 && parent != null; i++) {
            parent = parent.optJSONObject(keys[i]);
        }
        return parent == null ? 0L : parent.optLong(keys[keys.length - 1], 0L);
    }

    /**
     * Copies every key of src into dst, replacing the values dst already has.
     */
    static void merge(JSONObject dst, JSONObject src) {
        if (dst == null || src == null) {
            return;
        }
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(dst, src.opt(key), key);
        }
    }

    /**
     * Two nulls are equal. Objects are equal when they hold the same keys with equal values,
     * whatever their order.
     */
    static boolean jsonEquals(JSONObject json1, JSONObject json2) {
        if (json1 == null || json2 == null) {
            return json1 == json2;
        }
        if (json1.length() != json2.length()) {
            return false;
        }
        Iterator<String> keys = json1.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!json2.has(key)) {
                return false;
            }
            Object value1 = json1.opt(key);
            Object value2 = json2.opt(key);
            if (value1 instanceof JSONObject && value2 instanceof JSONObject) {
                if (!jsonEquals((JSONObject) value1, (JSONObject) value2)) {
                    return false;
                }
            } else if (!String.valueOf(value1).equals(String.valueOf(value2))) {
                return false;
            }
        }
        return true;
    }
}
