/*
 * Handles taps in DepositPhoneOilCardActivity's bottom dialog list, which is shared by a card type
 * adapter and a face value adapter. The adapter set at tap time decides whether the tap picks a
 * card type or a face value.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.epay.sdk.model.RechargeCard;

class OilCardItemClickListener implements AdapterView.OnItemClickListener
{
    final DepositPhoneOilCardActivity activity;

    OilCardItemClickListener(DepositPhoneOilCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.listView.getAdapter() == activity.cardTypeAdapter)
        {
            RechargeCard rechargeCard = (RechargeCard) activity.cardTypeAdapter.getItem(position);
            // Null or unavailable card types are ignored, and the dialog stays open.
            if (rechargeCard != null && rechargeCard.available)
            {
                if (activity.selectedCardType != rechargeCard)
                {
                    activity.selectedCardType = rechargeCard;
                    activity.cardTypeText.setText(rechargeCard.cardName);
                    // A newly chosen card type resets the face value by calling updateFaceValue
                    // with Integer.MAX_VALUE in place of a list position. Tapping the current type
                    // only closes the dialog.
                    activity.updateFaceValue(rechargeCard, Integer.MAX_VALUE);
                }
                activity.bottomDialog.dismiss();
            }
        } else if (activity.listView.getAdapter() == activity.faceValueAdapter)
        {
            activity.updateFaceValue(activity.selectedCardType, position);
            activity.bottomDialog.dismiss();
        }
    }
}
