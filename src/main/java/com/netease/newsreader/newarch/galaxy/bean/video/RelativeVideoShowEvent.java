/*
 * Exposure event "EVV" carrying a column, a referer and a maxev count.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

/**
 * 相关视频曝光
 */
public class RelativeVideoShowEvent extends BaseColumnEvent {

    private String referer;
    /**
     * Reported makes maxev go into the map even when it is 0, a value bean2Map would otherwise
     * skip as empty.
     */
    @Reported
    private int maxev;

    public RelativeVideoShowEvent(String column, String referer, int maxev) {
        this.column = column;
        this.referer = referer;
        this.maxev = maxev;
    }

    @Override
    protected String getEventId() {
        return "EVV";
    }
}
