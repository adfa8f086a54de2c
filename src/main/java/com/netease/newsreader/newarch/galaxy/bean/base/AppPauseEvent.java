/*
 * Field-less event: bean2Map yields an empty map for "APP_PAUSE".
 */
package com.netease.newsreader.newarch.galaxy.bean.base;

/**
 * 应用进入后台
 */
public class AppPauseEvent extends BaseEvent {

    @Override
    protected String getEventId() {
        return "APP_PAUSE";
    }
}
