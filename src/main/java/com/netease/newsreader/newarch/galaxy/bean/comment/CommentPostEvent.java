/*
 * Comment submission event "TIE_POST". It stores the post id and from, takes column from
 * GalaxyTracker when constructed, and reports type 1 only when style equals "danmu". Any other
 * style, including null, gives 0.
 */
package com.netease.newsreader.newarch.galaxy.bean.comment;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

/**
 * 评论提交
 */

public class CommentPostEvent extends BaseColumnEvent {

    private String id;
    private String from;
    @Reported
    private int type;


    public CommentPostEvent(String postId, String from, String style) {
        this.id = postId;
        this.column = GalaxyTracker.getGalaxyColumnName();
        this.from = from;
        this.type = "danmu".equals(style) ? 1 : 0;
    }

    @Override
    protected String getEventId() {
        return "TIE_POST";
    }
}
