/*
 * Enables the submit button of DepositPhoneOilCardActivity only when the card number and password
 * fields are both non-empty and the selected card type is available.
 */
package com.netease.epay.sdk.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class DepositInputWatcher implements TextWatcher
{
    final DepositPhoneOilCardActivity activity;

    DepositInputWatcher(DepositPhoneOilCardActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    public void onTextChanged(CharSequence s, int start, int beforeCount, int count)
    {

    }

    public void afterTextChanged(Editable s)
    {
        // Spaces are stripped first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(activity.cardNumEdit.getTextWithoutSpace())
                || TextUtils.isEmpty(activity.passwordEdit.getTextWithoutSpace()))
        {
            activity.submitButton.setEnabled(false);
        } else if (activity.selectedCardType != null && activity.selectedCardType.available)
        {
            // If no available card type is selected, the button keeps its current state.
            activity.submitButton.setEnabled(true);
        }
    }
}
