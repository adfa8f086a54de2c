/*
 * Lets the user set the card expiry in AddCardSecondActivity through an expiry date picker dialog;
 * DateSetListener writes back the chosen result.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

import com.netease.epay.sdk.core.SdkConfig;
import com.netease.epay.sdk.ui.risk.ExpiryDatePickerFragment;

class DatePickClickListener implements View.OnClickListener
{
    final AddCardSecondActivity activity;

    DatePickClickListener(AddCardSecondActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 测试模式下直接填入固定日期
        if (SdkConfig.isDebug)
        {
            // In debug mode a fixed value is written directly. Unlike the DateSetListener path,
            // pageView.setInput is not called.
            activity.expiryDate = "201511";
            activity.expiryText.setText("11/15");
        } else
        {
            ExpiryDatePickerFragment datePickerFragment = new ExpiryDatePickerFragment();
            datePickerFragment.setOnDateSetListener(new DateSetListener(this));
            datePickerFragment.show(activity.getSupportFragmentManager(), "frag_addcardcredit_pick_date");
        }
    }
}
