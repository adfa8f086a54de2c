/*
 * Click on a related video, recording the video id, the referring id and a reported action code.
 */
package com.netease.newsreader.newarch.galaxy.bean.video;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

public class RelativeVideoClickEvent extends BaseColumnEvent {
    private String id;
    private String referer;
    @Reported
    private int action;

    public RelativeVideoClickEvent(String vid , String referer_id , int action){
        this.id = vid;
        this.referer = referer_id;
        this.action = action;
    }

    @Override
    protected void dealField() {
        super.dealField();
        // Assigned after the parent's dealField, so this value replaces anything written there,
        // and it is read when the event is processed rather than when it is built.
        this.column = GalaxyTracker.getGalaxyColumnName();
    }

    protected String getEventId() {
        return "";
    }
}
