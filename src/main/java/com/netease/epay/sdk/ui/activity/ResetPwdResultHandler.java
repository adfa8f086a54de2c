/*
 * Decides what happens after a reset-password request completes, based on the global
 * SdkState.action. On success it shows a toast and then, depending on the action, resumes payment,
 * finishes with an error, posts a fingerprint or finish event, or calls finishSdk; it then records
 * the action in SdkState.prevAction. On failure it posts an EventMessage carrying the server code
 * and description. Both callbacks reach the activity through the ResetPwdResponseListener the
 * handler was built with, not through their method argument.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Activity;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.event.EventMessage;
import com.netease.epay.sdk.event.FingerprintSwitchEvent;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.util.handler.ResponseHandler;

class ResetPwdResultHandler extends ResponseHandler {

    final ResetPwdResponseListener parentListener;

    ResetPwdResultHandler(ResetPwdResponseListener parent) {
        super();
        parentListener = parent;
    }

    @Override
    protected void onSuccess(BaseTitleActivity activity) {

        ToastUtil.show(parentListener.activity, "支付密码设置成功");
        switch (SdkState.action) {
            case 1:
            case 2:
            case 3:
            case 802:
                // For actions 1, 2, 3 and 802, a reset that was reached after too many wrong
                // attempts ends the flow with an error instead of resuming the payment.
                if (parentListener.activity.tooManyErrors) {
                    ActivityUtils.finishWithError(parentListener.activity, "060007", "密码错误次数过多");
                } else {
                    parentListener.activity.showLoading("");
                    ActivityUtils.resumePay(parentListener.activity);
                }
                break;
            case 901:
                FingerprintSwitchEvent event = new FingerprintSwitchEvent();
                event.success = true;
                EventBusUtil.postEvent(event);
                ActivityUtils.finishSdk((Activity) parentListener.activity);
                break;
            case 906:
                EventBusUtil.postEvent("finish");
                break;
            default:
                // For any other action, when SdkState.notifyOnFinish is set it posts a successful
                // FingerprintSwitchEvent and closes only this page; otherwise it calls finishSdk.
                if (SdkState.notifyOnFinish) {
                    EventBusUtil.postEvent(new FingerprintSwitchEvent(true));
                    parentListener.activity.finish();
                } else {
                    ActivityUtils.finishSdk((Activity) parentListener.activity);
                }
        }
        // The saved value is what onFailure compares against 903 on a later call.
        SdkState.prevAction = SdkState.action;
    }

    @Override
    public void onFailure(BaseTitleActivity activity) {
        EventMessage msg = new EventMessage();
        msg.fromPage = 11;
        // statusCode is set to 2 only for actions 901, 902 and 903, or when the previous action
        // was 903; in every other case it keeps the EventMessage default.
        if (SdkState.action == 902 || SdkState.action == 901
                || SdkState.action == 903 || SdkState.prevAction == 903) {
            msg.statusCode = 2;
        }
        msg.message = response.retDesc;
        msg.description = response.retDesc;
        msg.code = response.retCode;

        EventBusUtil.postEvent(msg);
    }
}
