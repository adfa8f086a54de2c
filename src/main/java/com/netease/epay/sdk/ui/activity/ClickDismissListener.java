/*
 * A click listener that closes AddCardSecondActivity's bank list popup, whichever view was tapped.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

class ClickDismissListener implements View.OnClickListener
{
    final AddCardSecondActivity activity;

    ClickDismissListener(AddCardSecondActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.bankListPopup.dismiss();
    }
}
