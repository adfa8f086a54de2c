/*
 * Drives the com.igexin.sdk PushManager singleton with the application context. start initializes
 * the SDK and turns push on, stop turns it off, and remove does the same as stop.
 */
package com.netease.nr.biz.push.newpush.channel;

import com.netease.nr.base.activity.BaseApplication;

/**
 * 个推通道
 */
public class GeTuiPushChannel implements PushChannel {

    @Override
    public void start() {
        com.igexin.sdk.PushManager.getInstance().initialize(BaseApplication.getInstance());
        com.igexin.sdk.PushManager.getInstance().turnOnPush(BaseApplication.getInstance());
    }

    @Override
    public void stop() {
        com.igexin.sdk.PushManager.getInstance().turnOffPush(BaseApplication.getInstance());
    }

    @Override
    public void remove() {
        stop();
    }
}
