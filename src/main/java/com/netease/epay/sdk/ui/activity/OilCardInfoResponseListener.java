/*
 * Loads the oil card service info reply into DepositPhoneOilCardActivity, updating the agreement
 * notice and the list of card types.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OilCardResponse;

class OilCardInfoResponseListener extends IOnResponseListener
{
    final DepositPhoneOilCardActivity activity;

    OilCardInfoResponseListener(DepositPhoneOilCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        // The parsed reply is stored even when it failed; in that case nothing else changes and no
        // error is shown.
        activity.serviceLinks = new OilCardResponse(response);
        if (activity.serviceLinks.isSuccess())
        {
            // A null or empty notice keeps the current agreement text.
            if (activity.serviceLinks.notice != null && activity.serviceLinks.notice.length() > 0)
                activity.agreementText.setText(activity.serviceLinks.notice);
            activity.cardTypes = activity.serviceLinks.cardTypes;
        }
    }
}
