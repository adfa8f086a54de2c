/*
 * Runs the JPush SDK as a push channel on the application context: start initializes it and
 * resumes push if it was stopped, and both stop and remove stop it.
 */
package com.netease.nr.biz.push.newpush.channel;

import com.netease.nr.base.activity.BaseApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送通道
 */
public class JPushChannel implements PushChannel {

    @Override
    public void start() {
        JPushInterface.init(BaseApplication.getInstance());
        // Resume runs only when push is currently stopped, for example after an earlier stop() or
        // remove() on this channel.
        if (JPushInterface.isPushStopped(BaseApplication.getInstance())) {
            JPushInterface.resumePush(BaseApplication.getInstance());
        }
    }

    @Override
    public void stop() {
        JPushInterface.stopPush(BaseApplication.getInstance());
    }

    @Override
    public void remove() {
        stop();
    }
}
