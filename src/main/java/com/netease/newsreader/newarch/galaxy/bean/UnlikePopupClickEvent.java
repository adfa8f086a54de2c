/*
 * Reports event "UNLIKE" with an action field, which bean2Map skips when it is null or an empty
 * string.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 不感兴趣弹窗点击
 */
public class UnlikePopupClickEvent extends BaseEvent {

    private String action;

    public UnlikePopupClickEvent(String action) {
        this.action = action;
    }

    @Override
    protected String getEventId() {
        return "UNLIKE";
    }
}
