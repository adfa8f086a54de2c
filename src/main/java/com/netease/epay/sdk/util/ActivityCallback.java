/*
 * Callback with a single method, called when a delayed task ends.
 */
package com.netease.epay.sdk.util;

/**
 * @description 延迟任务结束回调接口
 */
public interface ActivityCallback {
    void onFinished();
}
