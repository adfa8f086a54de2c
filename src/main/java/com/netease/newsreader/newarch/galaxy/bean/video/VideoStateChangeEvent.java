/*
 * Reports "VIDEO_STATE" for a video id and an action, with two duration values.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 视频播放状态变化
 */
public class VideoStateChangeEvent extends BaseEvent {

    private String id;
    private String action;
    /**
     * du is Reported, so a zero still appears in the map, while du2 is skipped when it is 0.
     */
    @Reported
    private long du;
    private long du2;

    public VideoStateChangeEvent(String vid, String action, long du, long du2) {
        this.id = vid;
        this.action = action;
        this.du = du;
        this.du2 = du2;
    }

    @Override
    protected String getEventId() {
        return "VIDEO_STATE";
    }
}
