/*
 * Single success flag; the no-argument constructor leaves it false.
 */
package com.netease.epay.sdk.event;

/**
 * 支付密码设置完成
 */
public class FingerprintSwitchEvent {
    public boolean success;

    public FingerprintSwitchEvent() {
    }

    public FingerprintSwitchEvent(boolean success) {
        this.success = success;
    }
}
