/*
 * Turns the order status reply into WebActivity's exit result, then clears closeRequest.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OrderInfoResponse;
import com.netease.epay.sdk.util.ActivityUtils;

class WebPayResponseListener extends IOnResponseListener
{
    final WebActivity activity;

    WebPayResponseListener(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void response(String response)
    {
        activity.dismissLoading();
        OrderInfoResponse orderResponse = new OrderInfoResponse(response);
        // isPaid is checked first. A successful reply for an unpaid order exits as a failure with
        // -100 and a message saying the user left the flow.
        if (orderResponse.isPaid())
        {
            ActivityUtils.exitSuccess((Activity) activity);
        } else if (orderResponse.isSuccess())
        {
            ActivityUtils.exitFail(activity, "-100", "用户手动退出该业务");
        } else
        {
            ActivityUtils.exitFail(activity, orderResponse.retCode, orderResponse.retDesc);
        }
        // Cleared after every outcome.
        activity.closeRequest = null;
    }
}
