package com.netease.epay.sdk.net;

import com.netease.epay.sdk.ui.activity.BaseTitleActivity;

/**
 * 接口应答回调, 在主线程收到服务端返回的 JSON 文本
 */
public abstract class IOnResponseListener {
    /**
     * 所在页面; 页面状态已保存时应答先挂在页面上, 等 onPostResume 再交付
     */
    BaseTitleActivity activity;

    public IOnResponseListener() {
    }

    public IOnResponseListener(BaseTitleActivity activity) {
        this.activity = activity;
    }

    public abstract void response(String response);
}
