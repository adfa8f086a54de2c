/*
 * Comment-page dwell event "_cvX". It reports three exposure counts taken by position from
 * evCount, and defaults an empty from to "其他".
 */
package com.netease.newsreader.newarch.galaxy.bean.comment;

import android.text.TextUtils;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 阅读评论页面停留时常。
 */

public class CommentDurationEvent extends BaseContentDurationEvent {

    @Reported
    private int hotev;//热门评论曝光量
    @Reported
    private int buildev;//跟贴评论曝光量
    @Reported
    private int newev;//最新评论曝光量

    private String type;
    private String from;

    /**
     * @param evCount [hot, build, new]
     */
    public CommentDurationEvent(String postId, int[] evCount, String type, String from) {
        super("", GalaxyTracker.getGalaxyColumnName(), postId, "", "");
        // A null array or one shorter than 3 leaves all three counts at 0, and extra elements are
        // ignored. For example, {5,2,0,9} gives 5, 2 and 0, while {5,2} gives 0, 0 and 0.
        if (evCount != null && evCount.length >= 3) {
            hotev = evCount[0];
            buildev = evCount[1];
            newev = evCount[2];
        }
        this.type = type;
        this.from = TextUtils.isEmpty(from) ? "其他" : from;
    }

    @Override
    protected String getEventId() {
        return "_cvX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
