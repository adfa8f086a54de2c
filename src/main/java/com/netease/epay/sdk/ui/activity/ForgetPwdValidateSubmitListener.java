/*
 * Handles the reply to the forgot-password validation submit. The next button is re-enabled and
 * loading dismissed on every reply; then a success moves to the next page and a failure shows
 * retDesc as a toast.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.PayResponse;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;

class ForgetPwdValidateSubmitListener extends IOnResponseListener {
    final ForgetPwdValidateActivity activity;

    ForgetPwdValidateSubmitListener(ForgetPwdValidateActivity activity, BaseTitleActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void response(String response) {
        activity.nextButton.setEnabled(true);
        activity.dismissLoading();

        PayResponse payResponse = new PayResponse(response);
        if (payResponse.isSuccess()) {
            // The next page gets the card number and ID number with spaces removed, the mobile,
            // expiry and session id, the reply's order number and a fresh random key of length 4.
            PageNavigator.toNextPage(activity, activity.cardType, null, activity.cardNoInput.getTextWithoutSpace(),
                    activity.idCardInput.getTextWithoutSpace(), activity.mobileInput.getText().toString(), activity.expiryDate,
                    activity.keyGenerator.randomKey(4), activity.sessionId, payResponse.orderNo);
        } else {
            ToastUtil.show(activity, payResponse.retDesc);
        }
    }
}
