/*
 * Processes the bank-list reply for AddCardSecondActivity. It hides the loading dialog, stores the
 * supported banks and whether all banks are supported, and feeds the banks to the bank adapter. It
 * resets pageView on both outcomes.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.AddCardResponse;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.adapter.CardBankAdapter;

class AddCardSecondResponseListener extends IOnResponseListener
{
    final AddCardSecondActivity activity;

    AddCardSecondResponseListener(AddCardSecondActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        AddCardResponse bankResponse = new AddCardResponse(response);
        if (bankResponse.isSuccess())
        {
            activity.supportAllBanks = bankResponse.supportAllBanks;
            activity.banks = bankResponse.banks;
            // The adapter is built on the first successful reply; later replies only swap its
            // data.
            if (activity.cardBankAdapter == null)
                activity.cardBankAdapter = new CardBankAdapter(activity, activity.banks);
            else
                activity.cardBankAdapter.setData(activity.banks);
            activity.pageView.reset();
        } else
        {
            // A failed reply is treated as all banks being supported, and the earlier bank list is
            // left as it was.
            activity.supportAllBanks = true;
            activity.pageView.reset();
        }
    }
}
