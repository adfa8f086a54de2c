package com.netease.util.cache;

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
}
