/*
 * Share event sent as "SHARE". Type, id and platform become map entries under their field names,
 * and any that are null or empty are skipped.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 分享
 */
public class ShareEvent extends BaseEvent {

    private String type;
    private String id;
    private String platform;

    public ShareEvent(String type, String id, String platform) {
        this.type = type;
        this.id = id;
        this.platform = platform;
    }

    @Override
    protected String getEventId() {
        return "SHARE";
    }
}
