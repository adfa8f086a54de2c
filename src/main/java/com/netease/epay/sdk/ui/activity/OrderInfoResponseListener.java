/*
 * Handles the order-detail reply for OrderInfoActivity. It parses the raw text into an
 * OrderInfoResponse, fills the activity's detail views on success or shows an alert with the
 * server code and description on failure, and then clears the activity's pending order request.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OrderInfoResponse;
import com.netease.epay.sdk.ui.risk.AlertFragment;

class OrderInfoResponseListener extends IOnResponseListener {

    final OrderInfoActivity activity;
    OrderInfoResponseListener(OrderInfoActivity parent) {
        super();
        activity = parent;
    }

    @Override
    public void response(String data) {
        // Loading is dismissed first, so the spinner goes away on both the success and the failure
        // path.
        activity.dismissLoading();

        OrderInfoResponse response = new OrderInfoResponse(data);
        if (response.isSuccess()) {
            activity.amountView.setText("-" + response.amount);
            activity.feeView.setText("(手续费 " + response.fee + "元）");
            activity.tradeTypeView.setText(response.tradeType);
            activity.statusView.setText(response.status);
            activity.createTimeView.setText(response.createTime);
            activity.bankView.setText(response.bankInfo);
            activity.orderIdView.setText(response.orderId);
            activity.remarkView.setText(response.remark);
            activity.merchantView.setText(response.merchant);
        } else {
            AlertFragment.show(activity, response.retCode, response.retDesc, true);
        }

        // The reference is cleared after either branch, which marks that no order request is
        // outstanding any more.
        activity.orderRequest = null;
    }
}
