/*
 * Duration event with no content id, only the Galaxy column read at construction and tp "ui". Its
 * empty source, id, rid and referer fields are all left out of the report.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 头条列表停留时长
 */
public class TopNewsDurationEvent extends BaseContentDurationEvent {

    public TopNewsDurationEvent() {
        super("", GalaxyTracker.getGalaxyColumnName(), "", "", "");
    }

    @Override
    protected String getEventId() {
        return "_hvX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
