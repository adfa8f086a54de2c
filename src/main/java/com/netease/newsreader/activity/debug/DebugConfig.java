package com.netease.newsreader.activity.debug;

import com.netease.newsreader.activity.config.AppDebugConfig;

/**
 * Whether this is a debug build.
 */
public class DebugConfig {

    public static boolean isDebug() {
        return AppDebugConfig.DEBUG;
    }
}
