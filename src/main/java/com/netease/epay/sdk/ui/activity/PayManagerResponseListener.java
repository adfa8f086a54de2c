/*
 * Handles the pay-management reply in WalletPayManagerActivity. It hides loading and unchecks the
 * protection-password checkbox on success; on failure it toasts the error and leaves the box
 * unchanged.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.ToastUtil;

class PayManagerResponseListener extends IOnResponseListener
{
    final WalletPayManagerActivity activity;

    PayManagerResponseListener(WalletPayManagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        SimpleResponse simpleResponse = new SimpleResponse(response);
        if (simpleResponse.isSuccess())
        {
            activity.protectPassCheckBox.setChecked(false);
        } else
        {
            ToastUtil.show(activity, simpleResponse.retDesc);
        }
    }
}
