package com.netease.epay.sdk.event;

/**
 * 指纹支付开关的结果; failed 为 true 表示指纹支付未开启
 */
public class FingerprintResultEvent {
    public final boolean failed;

    public FingerprintResultEvent(boolean failed) {
        this.failed = failed;
    }
}
