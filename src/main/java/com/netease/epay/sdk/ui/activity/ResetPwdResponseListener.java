/*
 * Receives the reset-password reply for ResetPwdActivity, dismisses loading and parses the reply
 * into a ResetPwdResponse. All outcome handling goes to a new ResetPwdResultHandler, which reaches
 * the activity back through this listener.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.ResetPwdResponse;

class ResetPwdResponseListener extends IOnResponseListener {
    final ResetPwdActivity activity;

    ResetPwdResponseListener(ResetPwdActivity parent, BaseTitleActivity base) {
        super(base);
        activity = parent;
    }

    @Override
    public void response(String data) {

        activity.dismissLoading();

        ResetPwdResponse response = new ResetPwdResponse(data);

        ResetPwdResultHandler resultHandler = new ResetPwdResultHandler(this);
        resultHandler.handle(response, activity, null, null);
    }
}
