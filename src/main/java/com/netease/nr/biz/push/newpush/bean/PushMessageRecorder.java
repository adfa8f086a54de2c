/*
 * Sends the open event with msgId and type; unlike the arrival event, it ignores
 * PushMessageParser's statistics switch.
 */
package com.netease.nr.biz.push.newpush.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyEvents;

/**
 * 推送点击统计
 */
public class PushMessageRecorder {

    public static void recordClick(PushMessageBean bean) {
        GalaxyEvents.sendPushOpenEvent(bean.getMsgId(), 1, bean.getType());
    }
}
