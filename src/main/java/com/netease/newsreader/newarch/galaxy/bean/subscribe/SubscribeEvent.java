/*
 * Reports both subscribing and unsubscribing through one class: the subscribe flag only picks the
 * event id, "SUB" or "UNSUB".
 */
package com.netease.newsreader.newarch.galaxy.bean.subscribe;

import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 订阅与取消订阅
 */
public class SubscribeEvent extends BaseEvent {

    /**
     * Hidden keeps the flag out of the map, since the event id already carries it.
     */
    @Hidden
    private boolean subscribe;
    private String from;
    private String tname;
    private String type;
    private String id;

    public SubscribeEvent(boolean subscribe, String from, String tname, String type, String id) {
        this.subscribe = subscribe;
        this.from = from;
        this.tname = tname;
        this.type = type;
        this.id = id;
    }

    @Override
    protected String getEventId() {
        return subscribe ? "SUB" : "UNSUB";
    }
}
