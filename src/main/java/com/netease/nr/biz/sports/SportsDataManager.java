package com.netease.nr.biz.sports;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in account's sports data (followed teams and matches) and the cached answers built
 * from it.
 */
public class SportsDataManager {

    private static final Map<String, Object> data = new ConcurrentHashMap<String, Object>();
    private static final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

    public static void clearData() {
        data.clear();
    }

    public static void clearCache() {
        cache.clear();
    }
}
