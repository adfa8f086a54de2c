/*
 * Asks the user of WalletBankCardDetailActivity to confirm unbinding the shown bank card. It opens
 * a confirmation dialog with the card description and the question.
 */
package com.netease.epay.sdk.ui.activity;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.netease.epay.sdk.ui.risk.ConfirmDialogs;

class UnbindCardClickListener implements View.OnClickListener
{
    final WalletBankCardDetailActivity activity;

    UnbindCardClickListener(WalletBankCardDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        DialogFragment cancelDf = ConfirmDialogs.newInstance(activity.bankCardInfo.getCardDesc(), "是否确定解绑该银行卡？", "cancelCard_confirm");
        cancelDf.show(activity.getSupportFragmentManager(), "cancel_card");
    }
}
