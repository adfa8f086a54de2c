package com.netease.newsreader.newarch.news.list.base;

import java.util.HashMap;
import java.util.Map;

/**
 * When each column's list was last brought up to date.
 */
public class RefreshStampHelper {

    private static final Map<String, Long> stamps = new HashMap<String, Long>();

    public static synchronized void updateStamp(String columnId) {
        stamps.put(columnId, System.currentTimeMillis());
    }

    /**
     * The time of the column's last update, 0 when it has none.
     */
    public static synchronized long getStamp(String columnId) {
        Long stamp = stamps.get(columnId);
        return stamp == null ? 0L : stamp;
    }
}
