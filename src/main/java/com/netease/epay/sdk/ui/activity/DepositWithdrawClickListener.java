/*
 * A click listener that closes DepositWithdrawActivity's card chooser popup, whichever view
 * received the tap.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

class DepositWithdrawClickListener implements View.OnClickListener
{
    final DepositWithdrawActivity activity;

    DepositWithdrawClickListener(DepositWithdrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.cardChooserPopup.dismiss();
    }
}
