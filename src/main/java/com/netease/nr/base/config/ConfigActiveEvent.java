/*
 * Stores the time the app was opened in the "active_event" SharedConfig, which is built when the
 * class is first used, from BaseApplication's instance at that moment.
 */
package com.netease.nr.base.config;

import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.nr.base.activity.BaseApplication;

/**
 * Times of the app's use, kept for activity statistics.
 */
public class ConfigActiveEvent {

    private static final String KEY_OPEN_APP_TIME = "open_app_time";

    static SharedConfig activeConfig = new SharedConfig(BaseApplication.getInstance(), 0, "active_event");

    /**
     * 记录打开应用的时间
     */
    public static void setOpenAppTime() {
        // Wall-clock milliseconds since the epoch, so a change of the device clock shifts it.
        activeConfig.put(KEY_OPEN_APP_TIME, System.currentTimeMillis());
    }
}
