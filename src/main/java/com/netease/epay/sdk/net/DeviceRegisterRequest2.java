/*
 * Device registration that reports to the caller's NetCallback and can close the page's loading
 * dialog before the result is handled.
 */
package com.netease.epay.sdk.net;

import android.app.Activity;

import com.netease.epay.sdk.util.ActivityUtils;

/**
 * 设备锁注册, 结果交给调用方的回调
 */
public class DeviceRegisterRequest2 extends DeviceRegisterRequest {
    private final boolean dismissLoading;

    /**
     * @param dismissLoading 应答到达时关掉页面的加载框
     */
    public DeviceRegisterRequest2(Activity activity, NetCallback callback, boolean dismissLoading) {
        super(activity);
        // Overrides the default callback that the super constructor sets.
        this.callback = callback;
        this.dismissLoading = dismissLoading;
    }

    public void start() {
        execute();
    }

    /**
     * 权限申请结束后继续注册
     */
    public void onFinish() {
        execute();
    }

    @Override
    void onReply(BaseResponse response) {
        // Loading is dismissed only when requested and when the activity is a FragmentActivity,
        // and before needRegister and the callback run.
        if (dismissLoading && activity instanceof android.support.v4.app.FragmentActivity)
            ActivityUtils.dismissLoading((android.support.v4.app.FragmentActivity) activity);
        super.onReply(response);
    }
}
