package com.netease.newsreader.framework.cache;

import android.content.Context;

import java.io.Serializable;

/**
 * Saves into the app's object cache, the store that DiskObjectCache.open(context, "object_cache",
 * ...) reads.
 */
public class ObjectCacheUtils {

    public static final String CACHE_NAME = "object_cache";
    public static final long CACHE_SIZE = 536870912L;

    public static boolean save(Context context, String key, Serializable value) {
        return DiskObjectCache.open(context, CACHE_NAME, CACHE_SIZE).put(key, value);
    }
}
