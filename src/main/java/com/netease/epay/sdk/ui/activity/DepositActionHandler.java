package com.netease.epay.sdk.ui.activity;

/**
 * Callbacks for one deposit flow; onSuccess carries the order number of the completed deposit.
 * The activity drives the flow through init, submit, showCards, showTips, selectCard and onConfirmed.
 */
public interface DepositActionHandler {

    void onSuccess(String orderNo);

    void onError(int which);

    void onRetry();

    void onShow();

    void onDismiss();

    void onFinish();

    void init();

    void submit(String amount);

    void showCards();

    void showTips();

    void selectCard(int position);

    void onConfirmed();
}
