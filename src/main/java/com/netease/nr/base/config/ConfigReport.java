/*
 * Owns the "report_config" SharedConfig, built on first use of the class; clearAll calls clear on
 * it.
 */
package com.netease.nr.base.config;

import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.nr.base.activity.BaseApplication;

/**
 * 用户举报过的内容，随账号清除
 */
public class ConfigReport {

    static SharedConfig config = new SharedConfig(BaseApplication.getInstance(), 0, "report_config");

    public static void clearAll() {
        config.clear();
    }
}
