package com.netease.util.collection;

import java.util.Map;

/**
 * Typed reads from a map.
 */
public class MapReader {

    /**
     * The value under key as text, or null when it is missing.
     */
    public static String getString(Map map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
