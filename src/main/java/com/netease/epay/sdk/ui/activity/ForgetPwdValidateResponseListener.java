/*
 * Applies the bank-list reply for ForgetPwdValidateActivity, dismissing loading first and ending
 * every path with updateView.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.AddCardResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.adapter.CardBankAdapter;

class ForgetPwdValidateResponseListener extends IOnResponseListener {
    final ForgetPwdValidateActivity activity;

    ForgetPwdValidateResponseListener(ForgetPwdValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void response(String response) {
        activity.dismissLoading();
        AddCardResponse bankResponse = new AddCardResponse(response);
        if (bankResponse.isSuccess()) {
            // On success the reply decides needVerify and replaces both bankList and the
            // CardBankAdapter built over it.
            activity.needVerify = bankResponse.needVerify;
            activity.bankList = bankResponse.bankList;
            activity.bankAdapter = new CardBankAdapter(activity, activity.bankList);
            activity.updateView();
        } else {
            // A failed reply forces verification on and leaves bankList and bankAdapter as they
            // were.
            activity.needVerify = true;
            activity.updateView();
        }
    }
}
