package com.netease.nr.biz.tie.comment.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Follow-up comments ("tie") kept in memory for the signed-in account, by comment id.
 */
public class TieCommentCache {

    private static final Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

    public static void clear() {
        cache.clear();
    }
}
