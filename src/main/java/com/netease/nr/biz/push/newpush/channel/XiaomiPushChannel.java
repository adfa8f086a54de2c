/*
 * Registers with Xiaomi push through MiPushClient on the application context and unregisters on
 * stop; remove does exactly what stop does.
 */
package com.netease.nr.biz.push.newpush.channel;

import com.netease.nr.base.activity.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送通道，只在小米设备上使用
 */
public class XiaomiPushChannel implements PushChannel {

    /**
     * Passed unchanged to registerPush on every start.
     */
    private static final String APP_ID = "xiaomi-app-id";
    private static final String APP_KEY = "xiaomi-app-key";

    @Override
    public void start() {
        MiPushClient.registerPush(BaseApplication.getInstance(), APP_ID, APP_KEY);
    }

    @Override
    public void stop() {
        MiPushClient.unregisterPush(BaseApplication.getInstance());
    }

    @Override
    public void remove() {
        stop();
    }
}
