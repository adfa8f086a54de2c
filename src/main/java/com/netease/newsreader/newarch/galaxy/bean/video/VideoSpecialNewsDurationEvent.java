/*
 * Stay-duration event for the video album detail page, keyed by the column id, with the given
 * position reported as pv.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 视频专辑详情页 停留时长
 */
public class VideoSpecialNewsDurationEvent extends BaseContentDurationEvent {

    @Reported
    private int pv;

    public VideoSpecialNewsDurationEvent(String columnId, int position) {
        super("", GalaxyTracker.getGalaxyColumnName(), columnId, "", "");
        // Unlike the picture duration event, nothing is added here, so position 0 is reported as
        // 0.
        this.pv = position;
    }

    protected String getTp() {
        return "";
    }

    protected String getEventId() {
        return "";
    }


}
