/*
 * Reports "LOGIN_PAGE" with one from field, which is left out of the map when it is null or empty.
 */
package com.netease.newsreader.newarch.galaxy.bean.user;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 进入登录页
 */
public class LoginPageEvent extends BaseEvent {

    private String from;

    public LoginPageEvent(String from) {
        this.from = from;
    }

    @Override
    protected String getEventId() {
        return "LOGIN_PAGE";
    }
}
