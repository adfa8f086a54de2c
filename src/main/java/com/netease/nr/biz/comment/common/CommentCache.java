package com.netease.nr.biz.comment.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Comments kept in memory for the signed-in account, by comment id.
 */
public class CommentCache {

    private static final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

    public static void clear() {
        cache.clear();
    }
}
