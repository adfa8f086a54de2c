package com.netease.nr.base.config;

import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.nr.base.activity.BaseApplication;

/**
 * Settings of debug builds.
 */
public class ConfigDebug {

    private static final String KEY_HOST_LIST = "host_list";

    static SharedConfig debugConfig = new SharedConfig(BaseApplication.getInstance(), 0, "debug_config");

    /**
     * The host lists by name as JSON ({"name": ["host", ...]}), or null when none is set.
     */
    public static String getHostListStr() {
        return debugConfig.get(KEY_HOST_LIST, null);
    }
}
