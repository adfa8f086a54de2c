/*
 * Handles the password check reply for VerifyPwdActivity. On success it closes the page and opens
 * the reset-password page. On failure it clears the typed password and shows the error, in a
 * dialog for two specific codes and as a toast otherwise.
 */
package com.netease.epay.sdk.ui.activity;

import android.support.v4.app.DialogFragment;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.ui.risk.ConfirmDialogs;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;

class VerifyPwdResponseListener extends IOnResponseListener
{
    final VerifyPwdActivity activity;

    VerifyPwdResponseListener(VerifyPwdActivity activity, BaseTitleActivity baseActivity)
    {
        // The base activity goes to the parent listener, separate from the VerifyPwdActivity kept
        // here.
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        SimpleResponse simpleResponse = new SimpleResponse(response);
        if (simpleResponse.isSuccess())
        {
            activity.finish();
            PageNavigator.startResetPwd(activity);
        } else
        {
            // Only these two codes get the dialog, which receives the code, the message and
            // "verifyPwd".
            if ("060006".equals(simpleResponse.retCode) || "060007".equals(simpleResponse.retCode))
            {
                activity.pwdInputView.clearPassword();
                DialogFragment cdf = ConfirmDialogs.newInstance(simpleResponse.retCode, simpleResponse.retDesc, "verifyPwd");
                cdf.show(activity.getSupportFragmentManager(), "twoButtonMsg");
            } else
            {
                activity.pwdInputView.clearPassword();
                ToastUtil.show(activity, simpleResponse.retDesc);
            }
        }
    }
}
