/*
 * Duration event keyed by a video id under the Galaxy column read at construction, reported with
 * tp "ui". Its source, rid and referer are empty and so are not reported.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 视频详情页停留时长
 */
public class VideoDetailDurationEvent extends BaseContentDurationEvent {

    public VideoDetailDurationEvent(String videoId) {
        super("", GalaxyTracker.getGalaxyColumnName(), videoId, "", "");
    }

    @Override
    protected String getEventId() {
        return "_vvX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
