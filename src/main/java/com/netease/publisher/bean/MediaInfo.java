package com.netease.publisher.bean;

/**
 * A picture or video to publish.
 */
public class MediaInfo {

    private final String mediaPath;

    public MediaInfo(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }
}
