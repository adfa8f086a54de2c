/*
 * Resets the session token, cached account data and card selection; the callback, fingerprint
 * flags and state codes keep their values.
 */
package com.netease.epay.sdk.core;

/**
 * 注销时清掉会话与缓存的账户数据
 */
public class LogoutHelper {

    public void logout() {
        GlobalConfig.token = null;
        GlobalConfig.balanceInfo = null;
        GlobalConfig.deductionInfo = null;
        GlobalConfig.cards = null;
        GlobalConfig.payResult = null;
        GlobalConfig.amount = null;
        SdkState.selectedCard = null;
        SdkState.defaultCardIndex = -1;
    }
}
