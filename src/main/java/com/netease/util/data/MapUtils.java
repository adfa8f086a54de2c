package com.netease.util.data;

import java.util.Map;

public class MapUtils {

    /**
     * The value under key as text; null for a null map or a missing value.
     */
    public static String getString(Map<String, ?> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
