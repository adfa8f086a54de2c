/*
 * A click listener that ends the deposit flow by calling finishFlow on the deposit success screen.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

class DepositSuccClickListener implements View.OnClickListener
{
    final DepositPhoneOilCardSuccActivity activity;

    DepositSuccClickListener(DepositPhoneOilCardSuccActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finishFlow();
    }
}
