/*
 * Waiting page while a payment settles. One query_order_info.htm request decides the outcome. A
 * paid order fills GlobalConfig.payResult with the amount and shows PayResultFragment. A
 * successful reply for an unpaid order exits as failed with -102, and an error reply exits as
 * failed with the server's code and text. The success exit happens only when onEvent gets
 * "succ_pay_paying", and the back key is ignored in the meantime.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OrderInfoResponse;
import com.netease.epay.sdk.ui.risk.PayResultFragment;
import com.netease.epay.sdk.util.ActivityUtils;

import java.math.BigDecimal;

/**
 * 支付处理中: 查询订单(query_order_info.htm), 已支付则展示支付结果, 关闭后成功结束; 否则以服务端结果退出
 */
public class PayingActivity extends BaseTitleActivity {
    private BaseRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epaysdk_actv_paying);
        // Sent without parameters, so the order to look up is not chosen here.
        request = new BaseRequest(true, false);
        request.startRequest("query_order_info.htm", new IOnResponseListener(this) {
            @Override
            public void response(String response) {
                OrderInfoResponse order = new OrderInfoResponse(response);
                if (order.isPaid()) {
                    // A fresh PayResult replaces any earlier one; only totalAmount is filled from
                    // this order.
                    GlobalConfig.payResult = new GlobalConfig.PayResult();
                    // order.amount must be a decimal string such as "12.50"; new BigDecimal throws
                    // on null or non-numeric text.
                    GlobalConfig.payResult.totalAmount = new BigDecimal(order.amount);
                    ActivityUtils.showDialog(PayResultFragment.newInstance(true), PayingActivity.this);
                } else if (order.isSuccess())
                    ActivityUtils.exitFail(PayingActivity.this, "-102", "订单未支付");
                else
                    ActivityUtils.exitFail(PayingActivity.this, order.retCode, order.retDesc);
            }
        });
    }

    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        // Only this event ends the page with success; other events go only to the base class.
        if ("succ_pay_paying".equals(event))
            ActivityUtils.exitSuccess(this);
    }

    /**
     * Empty on purpose, so back cannot leave the page while the result is pending.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        request.removeResponseListener();
    }
}
