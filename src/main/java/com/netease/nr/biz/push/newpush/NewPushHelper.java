/*
 * Reads and writes the two user switches, news push and comment push, stored in ConfigDefault with
 * both on by default. Each setter either restarts the push channel at once or leaves that to a
 * later PushManager.refreshPushSwitch call, so both switches can be changed with a single restart.
 */
package com.netease.nr.biz.push.newpush;

import com.netease.nr.base.config.ConfigDefault;

/**
 * 推送开关：要闻推送和跟贴推送
 */
public class NewPushHelper {

    public static boolean isNewsPushEnabled() {
        return ConfigDefault.getSettingPush(true);
    }

    public static boolean isGenTiePushEnabled() {
        return ConfigDefault.getSettingCommentPush(true);
    }

    /**
     * 任一推送开着，推送通道就要开着
     */
    public static boolean isPushEnabled() {
        return isNewsPushEnabled() || isGenTiePushEnabled();
    }

    /**
     * @param refresh 是否马上按开关重启推送通道；为 false 时由调用者稍后调用 PushManager.refreshPushSwitch
     */
    public static void setNewsPushEnabled(boolean enabled, boolean refresh) {
        ConfigDefault.setSettingPush(enabled);
        if (refresh) {
            PushManager.refreshPushSwitch();
        }
    }

    public static void setGenTiePushEnabled(boolean enabled, boolean refresh) {
        ConfigDefault.setSettingCommentPush(enabled);
        if (refresh) {
            PushManager.refreshPushSwitch();
        }
    }
}
