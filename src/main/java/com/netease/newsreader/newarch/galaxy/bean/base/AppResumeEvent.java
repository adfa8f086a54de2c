/*
 * Field-less event: bean2Map yields an empty map for "APP_RESUME".
 */
package com.netease.newsreader.newarch.galaxy.bean.base;

/**
 * 应用回到前台
 */
public class AppResumeEvent extends BaseEvent {

    @Override
    protected String getEventId() {
        return "APP_RESUME";
    }
}
