/*
 * Opens a service page for the tapped bank in AddCardSecondActivity's bank list popup, then closes
 * the popup.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.epay.sdk.model.BankItem;
import com.netease.epay.sdk.util.PageNavigator;

class CardBankItemClickListener implements AdapterView.OnItemClickListener
{
    final AddCardSecondActivity activity;

    CardBankItemClickListener(AddCardSecondActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes activity.banks directly, so the list on screen must be backed by that
        // same list in the same order.
        PageNavigator.startServeCompact(activity, ((BankItem) activity.banks.get(position)).name,
                ((BankItem) activity.banks.get(position)).url, true);
        activity.bankListPopup.dismiss();
    }
}
