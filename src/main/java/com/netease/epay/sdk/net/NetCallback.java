/*
 * Receives the device registration result, success or failure, as NetResult.
 */
package com.netease.epay.sdk.net;

/**
 * 设备注册结果回调
 */
public interface NetCallback {
    void onRegisterResponse(NetResult result);

    void onRegisterError(NetResult result);
}
