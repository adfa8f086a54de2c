/*
 * Event "EVC" for comments exposed inside an article body. The constructor writes the given column
 * name straight into the inherited column instead of asking GalaxyTracker, and stores from as
 * referer and exposeTime as maxev.
 */
package com.netease.newsreader.newarch.galaxy.bean.comment;

import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

/**
 * 正文评论曝光事件
 */

public class CommentInArticleExposeEvent extends BaseColumnEvent {

    @Reported
    private int maxev;
    @Reported
    private String referer;


    public CommentInArticleExposeEvent(String columnName, String from, int exposeTime) {
        super();
        this.column = columnName;
        referer = from;
        maxev = exposeTime;
    }

    @Override
    protected String getEventId() {
        return "EVC";
    }
}
