/*
 * Reports a bubble action as event "BUBBLE". Its type, action and id fields are read by
 * reflection, and any null or empty one is left out.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 气泡操作
 */
public class BubbleActionEvent extends BaseEvent {

    private String type;
    private String action;
    private String id;

    public BubbleActionEvent(String type, String action, String id) {
        this.type = type;
        this.action = action;
        this.id = id;
    }

    @Override
    protected String getEventId() {
        return "BUBBLE";
    }
}
