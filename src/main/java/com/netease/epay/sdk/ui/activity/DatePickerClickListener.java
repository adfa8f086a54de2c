/*
 * Opens the credit-card expiry picker for ForgetPwdValidateActivity when its view is clicked. The
 * activity itself is the picker's date-set listener, so the chosen date goes straight to it.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.ui.risk.ExpiryDatePickerFragment;

class DatePickerClickListener implements OnClickListener {
    final ForgetPwdValidateActivity activity;

    DatePickerClickListener(ForgetPwdValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Debug builds skip the dialog and write a fixed expiry into the activity's expiryDate
        // field and its view.
        if (SdkConfig.isDebug) {
            activity.expiryDate = "201511";
            activity.expiryView.setText("11/15");
        } else {
            ExpiryDatePickerFragment datePicker = new ExpiryDatePickerFragment();
            datePicker.setOnDateSetListener(activity);
            datePicker.show(activity.getSupportFragmentManager(), "frag_addcardcredit_pick_date");
        }
    }
}
