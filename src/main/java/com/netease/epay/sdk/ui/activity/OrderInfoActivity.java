/*
 * Order detail page. onCreate binds nine TextViews, shows loading, then requests
 * query_order_info.htm with the id from the "epaysdk_order_id" extra. The reply goes to
 * OrderInfoResponseListener, which receives this activity and through it the package-visible view
 * fields. onDestroy detaches that listener.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.HttpTask;

/**
 * 交易详情(query_order_info.htm), 订单号由 extra epaysdk_order_id 传入
 */
public class OrderInfoActivity extends BaseTitleActivity {
    TextView amountView;
    TextView feeView;
    TextView tradeTypeView;
    TextView statusView;
    TextView createTimeView;
    TextView bankView;
    TextView orderIdView;
    TextView remarkView;
    TextView merchantView;
    /**
     * Kept as a field only so onDestroy can detach its listener.
     */
    HttpTask orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_order_info, "交易详情");
        amountView = (TextView) findViewById(R.id.tv_order_amount);
        feeView = (TextView) findViewById(R.id.tv_order_handfee);
        tradeTypeView = (TextView) findViewById(R.id.tv_order_behavior);
        statusView = (TextView) findViewById(R.id.tv_order_state);
        createTimeView = (TextView) findViewById(R.id.tv_order_date);
        bankView = (TextView) findViewById(R.id.tv_order_plat);
        orderIdView = (TextView) findViewById(R.id.tv_order_id);
        remarkView = (TextView) findViewById(R.id.tv_order_userNote);
        merchantView = (TextView) findViewById(R.id.tv_order_name);
        // The loading dialog is not dismissed in this class; it stays up until the reply is
        // handled.
        showLoading("");
        // A missing extra sends a null orderId; the page does not check for it.
        orderRequest = new HttpTask(true, false).addParam("orderId", getIntent().getStringExtra("epaysdk_order_id"));
        orderRequest.startRequest("query_order_info.htm", new OrderInfoResponseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderRequest != null)
            orderRequest.removeResponseListener();
    }
}
