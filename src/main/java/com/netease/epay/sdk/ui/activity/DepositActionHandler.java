package com.netease.epay.sdk.ui.activity;

/**
 * Callbacks for one deposit flow; onSuccess carries the order number of the completed deposit.
 */
public interface DepositActionHandler {

    void onSuccess(String orderNo);

    void onError(int which);

    void onRetry();

    void onShow();

    void onDismiss();

    void onFinish();
}
