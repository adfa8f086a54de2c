package com.netease.nr.biz.subscribe.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signed-in account's subscriptions, cached in memory; reload marks them to be fetched anew on
 * their next use.
 */
public class SubDataManager {

    private static final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();
    private static volatile boolean needReload;

    public static void clearCache() {
        cache.clear();
    }

    public static void reload() {
        needReload = true;
    }
}
