/*
 * Push-arrival event that only holds the push id, type, platform and a reported state given to the
 * constructor, under event id "PUSH_A".
 */
package com.netease.newsreader.newarch.galaxy.bean.push;

import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 推送到达
 */

public class PushArriveEvent extends BaseEvent{
    private String id;
    private String type;
    private String plat;
    @Reported
    private int state;

    public PushArriveEvent(String push_id,String type,String plat,int state){
        this.id = push_id;
        this.type = type;
        this.plat = plat;
        this.state = state;
    }

    protected String getEventId() {
        return "PUSH_A";
    }
}
