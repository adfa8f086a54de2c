/*
 * Handles the deposit submission reply. It hides loading, then either opens the success screen
 * with the returned amount and description or toasts the server's error text.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.DepositResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.util.ToastUtil;

class OilCardDepositListener extends IOnResponseListener
{
    final DepositPhoneOilCardActivity activity;

    OilCardDepositListener(DepositPhoneOilCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        DepositResponse depositResponse = new DepositResponse(response);
        if (depositResponse.isSuccess())
        {
            // The current screen is not finished here; the success screen is started on top of it.
            DepositPhoneOilCardSuccActivity.start(activity, depositResponse.amount, depositResponse.desc);
        } else
        {
            ToastUtil.show(activity, depositResponse.retDesc);
        }
    }
}
