/*
 * Dispatches a finished request: handle stores the response for subclasses, toasts the optional
 * success text or the failure text, and then calls onSuccess or onFailure with the activity.
 */
package com.netease.epay.sdk.util.handler;

import android.text.TextUtils;

import com.netease.epay.sdk.net.BaseResponse;
import com.netease.epay.sdk.ui.activity.BaseTitleActivity;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 按应答成败分派; 子类实现两种情况的处理
 */
public abstract class ResponseHandler {
    protected BaseResponse response;

    public ResponseHandler() {
    }

    /**
     * @param successMsg 成功时额外提示的文字, 可为空
     * @param failMsg    失败时提示的文字; 为空时提示服务端描述
     */
    public void handle(BaseResponse resp, BaseTitleActivity activity, String successMsg, String failMsg) {
        response = resp;
        if (resp.isSuccess()) {
            ToastUtil.show(activity, successMsg);
            onSuccess(activity);
        } else {
            // An empty failMsg falls back to the server's retDesc; if that is empty too, ToastUtil
            // shows nothing.
            ToastUtil.show(activity, TextUtils.isEmpty(failMsg) ? resp.retDesc : failMsg);
            onFailure(activity);
        }
    }

    protected abstract void onSuccess(BaseTitleActivity activity);

    protected abstract void onFailure(BaseTitleActivity activity);
}
