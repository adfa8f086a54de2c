/*
 * Reports event "SUPPORT" with one id field, which is dropped from the map when it is null or
 * empty.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 顶操作
 */
public class SupportActionEvent extends BaseEvent {

    private String id;

    public SupportActionEvent(String id) {
        this.id = id;
    }

    @Override
    protected String getEventId() {
        return "SUPPORT";
    }
}
