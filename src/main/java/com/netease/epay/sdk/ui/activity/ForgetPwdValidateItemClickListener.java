/*
 * Handles a tap on a bank row in ForgetPwdValidateActivity by opening the bank-card page for that
 * bank, then cancelling the activity's validateCallback.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.epay.sdk.util.PageNavigator;

class ForgetPwdValidateItemClickListener implements AdapterView.OnItemClickListener {
    final ForgetPwdValidateActivity activity;

    ForgetPwdValidateItemClickListener(ForgetPwdValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.bankList directly, so the list must already be filled and
        // match the adapter.
        PageNavigator.toBankCard(activity, activity.bankList.get(position).bankCode, activity.bankList.get(position).bankName, true);
        activity.validateCallback.onCancel();
    }
}
