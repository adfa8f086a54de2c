/*
 * Immutable carrier for the new card's quickPayId, set once in the constructor.
 */
package com.netease.epay.sdk.event;

/**
 * H5 页面绑卡成功, 带新卡的 quickPayId(走默认总线)
 */
public class EACSuccEvent {
    public final String quickPayId;

    public EACSuccEvent(String quickPayId) {
        this.quickPayId = quickPayId;
    }
}
