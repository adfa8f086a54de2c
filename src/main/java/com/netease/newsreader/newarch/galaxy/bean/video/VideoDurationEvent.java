/*
 * Playback duration event "VVX" with an empty tp. Besides the content fields, it reports the load
 * time, the url's host, from, progress and type.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 视频播放时长
 */
public class VideoDurationEvent extends BaseContentDurationEvent {

    private long loaddu;
    private String domain;
    private String from;
    private float pg;
    private String type;

    public VideoDurationEvent(String vid, long preparedTime, String url, String from, float readProgress,
            String column, String type) {
        super("", column, vid, "", "");
        this.loaddu = preparedTime;
        // With a null or empty url, domain stays null and is not reported. Otherwise only the host
        // part of the url is kept.
        if (!TextUtils.isEmpty(url)) {
            domain = Uri.parse(url).getHost();
        }
        this.from = from;
        // A progress of exactly 0 is dropped from the map, like any other zero number.
        this.pg = readProgress;
        this.type = type;
    }

    @Override
    protected String getEventId() {
        return "VVX";
    }

    @Override
    protected String getTp() {
        return "";
    }
}
