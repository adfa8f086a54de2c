/*
 * Event "_svX" with tp "ui" for time on a special-topic article. Unlike NewsPageDurationEvent, it
 * passes "" as the first super argument and the GalaxyTracker column name as the second, and it
 * adds the caller's pv count as a reported field.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 专题文章详情页面停留时常和有效阅读量
 */

public class SpecialNewsDurationEvent extends BaseContentDurationEvent {

    @Reported
    private int pv;

    public SpecialNewsDurationEvent(String postId, int pv) {
        super("", GalaxyTracker.getGalaxyColumnName(), postId, "", "");
        this.pv = pv;
    }

    @Override
    protected String getEventId() {
        return "_svX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
