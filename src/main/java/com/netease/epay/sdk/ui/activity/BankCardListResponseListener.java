/*
 * Handles the bank-card list reply for WalletBankCardListActivity. It hides loading, then either
 * shows the returned cards through the adapter or toasts the error, and clears needRefresh in both
 * cases.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.BankCardListResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.util.ToastUtil;

class BankCardListResponseListener extends IOnResponseListener
{
    final WalletBankCardListActivity activity;

    BankCardListResponseListener(WalletBankCardListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        BankCardListResponse bankCardListResponse = new BankCardListResponse(response);
        if (bankCardListResponse.isSuccess())
        {
            activity.adapter.setData(bankCardListResponse.cards);
            activity.adapter.notifyDataSetChanged();
        } else
        {
            ToastUtil.show(activity, bankCardListResponse.retDesc);
        }
        // Cleared after both outcomes, including a failed load.
        activity.needRefresh = false;
    }
}
