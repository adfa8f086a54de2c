/*
 * Owns the "comment_follow_config" SharedConfig, built on first use of the class; clearAll calls
 * clear on it.
 */
package com.netease.nr.base.config;

import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.nr.base.activity.BaseApplication;

/**
 * 用户关注的跟贴作者，随账号清除
 */
public class ConfigCommentFollow {

    static SharedConfig config = new SharedConfig(BaseApplication.getInstance(), 0, "comment_follow_config");

    public static void clearAll() {
        config.clear();
    }
}
