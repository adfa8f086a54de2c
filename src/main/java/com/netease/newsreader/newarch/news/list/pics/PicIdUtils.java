package com.netease.newsreader.newarch.news.list.pics;

/**
 * Ids of photo sets.
 */
public class PicIdUtils {

    /**
     * A photo set's id: its channel id and set id joined by "|".
     */
    public static String getPicId(String channelId, String setId) {
        return channelId + "|" + setId;
    }
}
