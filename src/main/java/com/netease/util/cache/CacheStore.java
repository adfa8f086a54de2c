package com.netease.util.cache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Puts values into a plain map; a null map takes nothing.
 */
public class CacheStore {

    public static <V> void put(Map<String, V> map, String key, V value) {
        if (map != null) {
            map.put(key, value);
        }
    }

    /**
     * The value under key, null when the map is null or holds none.
     */
    public static Object get(Map<String, ?> map, String key) {
        return map == null ? null : map.get(key);
    }

    public static int getInt(Map<String, ?> map, String key, int defValue) {
        Object value = get(map, key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    /**
     * The value under key as text: "" when there is none.
     */
    public static String getString(Map<String, ?> map, String key) {
        Object value = get(map, key);
        return value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
    }

    /**
     * The list under key, null when there is no list.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> getList(Map<String, ?> map, String key) {
        Object value = get(map, key);
        return value instanceof List ? (List<Map<String, Object>>) value : null;
    }

    /**
     * The map under key, null when there is no map.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMap(Map<String, ?> map, String key) {
        Object value = get(map, key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    /**
     * The list under key with each element as text, null when there is no list.
     */
    public static List<String> getStringList(Map<String, ?> map, String key) {
        Object value = get(map, key);
        if (!(value instanceof List)) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (Object item : (List<?>) value) {
            list.add(String.valueOf(item));
        }
        return list;
    }

    /**
     * The object as a map; with deep, nested objects and arrays become maps and lists too.
     */
    public static Map<String, Object> jsonToMap(JSONObject json, boolean deep) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, deep ? fromJson(json.get(key)) : json.get(key));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value, true);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    public static JSONObject mapToJson(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                try {
                    json.put(entry.getKey(), toJson(entry.getValue()));
                } catch (JSONException e) {
                    // A key JSON cannot hold is left out.
                }
            }
        }
        return json;
    }

    public static JSONArray listToJson(List<?> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                array.put(toJson(item));
            }
        }
        return array;
    }

    private static Object toJson(Object value) {
        if (value instanceof Map) {
            return mapToJson((Map<String, ?>) value);
        }
        if (value instanceof List) {
            return listToJson((List<?>) value);
        }
        return value == null ? JSONObject.NULL : value;
    }
}
