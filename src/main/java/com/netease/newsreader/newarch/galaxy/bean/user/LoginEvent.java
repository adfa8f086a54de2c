/*
 * Login event sent as "LOGIN" with a type and a from field, each reported only when non-empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.user;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 登录
 */
public class LoginEvent extends BaseEvent {

    private String type;
    private String from;

    public LoginEvent(String type, String from) {
        this.type = type;
        this.from = from;
    }

    @Override
    protected String getEventId() {
        return "LOGIN";
    }
}
