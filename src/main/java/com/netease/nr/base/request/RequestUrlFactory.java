/*
 * Builds news-server urls by joining the ids into the path unencoded, e.g. board "b" and doc "d"
 * give BASE_URL + "comment/count/b/d.json".
 */
package com.netease.nr.base.request;

import com.netease.newsreader.newarch.constant.UrlConstants;

/**
 * Urls of the news server's requests.
 */
public class RequestUrlFactory {

    public static String getRelatedPicSetUrl(String boardId, String docId) {
        return UrlConstants.BASE_URL + "photo/api/related/" + boardId + "/" + docId + ".json";
    }

    public static String getCommentCountUrl(String boardId, String docId) {
        return UrlConstants.BASE_URL + "comment/count/" + boardId + "/" + docId + ".json";
    }
}
