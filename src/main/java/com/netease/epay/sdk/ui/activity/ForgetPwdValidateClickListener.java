/*
 * Forwards clicks on the forget-password validation page to the owning activity's controller,
 * which does all of the click handling.
 */
package com.netease.epay.sdk.ui.activity;

import android.view.View;

class ForgetPwdValidateClickListener implements View.OnClickListener{
    final ForgetPwdValidateActivity activity;
    ForgetPwdValidateClickListener(ForgetPwdValidateActivity parent){
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.controller.handleClick();
    }
}
