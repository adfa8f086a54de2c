/*
 * Duration event keyed by a video id under the Galaxy column read at construction. Unlike the
 * page-stay events, it reports an empty tp, and its other content fields stay empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.live;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 萝卜直播观看时长
 */
public class TurnipDurationEvent extends BaseContentDurationEvent {

    public TurnipDurationEvent(String videoId) {
        super("", GalaxyTracker.getGalaxyColumnName(), videoId, "", "");
    }

    @Override
    protected String getEventId() {
        return "TURNIPX";
    }

    @Override
    protected String getTp() {
        return "";
    }
}
