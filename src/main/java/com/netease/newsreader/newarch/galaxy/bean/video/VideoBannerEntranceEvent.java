/*
 * Reports "VIDEO_BANNER" with a title field, which is omitted from the map when it is null or
 * empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 视频横幅入口点击
 */
public class VideoBannerEntranceEvent extends BaseEvent {

    private String title;

    public VideoBannerEntranceEvent(String title) {
        this.title = title;
    }

    @Override
    protected String getEventId() {
        return "VIDEO_BANNER";
    }
}
