/*
 * Handles the bank-card list reply for ForgetPwdHomeActivity, dismissing the loading indicator
 * first. A successful reply with cards fills the list, and a successful reply with a null or empty
 * list sends the user to add a card and closes this screen. A failed reply shows either a dialog
 * or a toast.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.BankCardListResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.adapter.CardListAdapter;
import com.netease.epay.sdk.ui.risk.ErrorMessages;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.ToastUtil;

class ForgetPwdHomeResponseListener extends IOnResponseListener {
    final ForgetPwdHomeActivity activity;

    ForgetPwdHomeResponseListener(ForgetPwdHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void response(String response) {
        activity.dismissLoading();
        BankCardListResponse cardListResponse = new BankCardListResponse(response);
        if (cardListResponse.isSuccess()) {
            // Content is made visible only here, and the new adapter is also kept in
            // activity.cardAdapter.
            if (cardListResponse.cards != null && cardListResponse.cards.size() > 0) {
                activity.setContentVisible(true);
                activity.cardAdapter = new CardListAdapter(activity, cardListResponse.cards);
                activity.cardListView.setAdapter(activity.cardAdapter);
            }else{//引导未绑定过卡的用户先去添加银行卡
                activity.openAddCardFirst();
                activity.finish();
            }

        } else {
            // Only this return code raises a dialog built by ErrorMessages and keeps the screen
            // open; any other failure toasts retDesc and goes back.
            if ("060023".equals(cardListResponse.retCode)) {
                ActivityUtils.showDialog(ErrorMessages.create(cardListResponse.retCode, cardListResponse.retDesc), activity);
            } else {
                ToastUtil.show(activity, cardListResponse.retDesc);
                activity.onBackPressed();
            }
        }
    }
}
