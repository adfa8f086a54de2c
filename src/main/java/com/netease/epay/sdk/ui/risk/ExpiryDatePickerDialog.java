/*
 * Date picker for card expiry that also holds the ExpiryDatePickerFragment it belongs to,
 * reachable by any code that receives the dialog.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 信用卡有效期选择框, 属于一个 ExpiryDatePickerFragment
 */
public class ExpiryDatePickerDialog extends DatePickerDialog {
    final ExpiryDatePickerFragment owner;

    public ExpiryDatePickerDialog(ExpiryDatePickerFragment owner, Context context, OnDateSetListener listener,
                                  int year, int month, int day) {
        super(context, listener, year, month, day);
        this.owner = owner;
    }
}
