/*
 * Comment support event sent as "TIE_SUPPORT". Its only data is the column, read from
 * GalaxyTracker when the event is constructed.
 */
package com.netease.newsreader.newarch.galaxy.bean.comment;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

/**
 * 评论顶
 */
public class CommentSupportEvent extends BaseColumnEvent {

    public CommentSupportEvent() {
        this.column = GalaxyTracker.getGalaxyColumnName();
    }

    @Override
    protected String getEventId() {
        return "TIE_SUPPORT";
    }
}
