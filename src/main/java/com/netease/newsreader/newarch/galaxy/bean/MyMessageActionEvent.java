/*
 * Reports event "MYMSG" with a single id field, which is omitted from the map when it is null or
 * empty.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 我的消息操作
 */
public class MyMessageActionEvent extends BaseEvent {

    private String id;

    public MyMessageActionEvent(String id) {
        this.id = id;
    }

    @Override
    protected String getEventId() {
        return "MYMSG";
    }
}
