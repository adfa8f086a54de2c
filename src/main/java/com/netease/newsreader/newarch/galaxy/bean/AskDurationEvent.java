/*
 * Duration event keyed by an expert id. It is reported under the Galaxy column name read when the
 * event is built, with tp "ui".
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 问吧详情页停留时长
 */
public class AskDurationEvent extends BaseContentDurationEvent {

    public AskDurationEvent(String expertId) {
        // Source, rid and referer are empty strings, and none of them is marked Reported, so
        // bean2Map leaves them out of the map.
        super("", GalaxyTracker.getGalaxyColumnName(), expertId, "", "");
    }

    @Override
    protected String getEventId() {
        return "_avX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
