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
}
