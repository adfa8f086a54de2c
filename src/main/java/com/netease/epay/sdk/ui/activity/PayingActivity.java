package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.OrderInfoResponse;
import com.netease.epay.sdk.util.ActivityUtils;

/**
 * 支付处理中: 查询订单(query_order_info.htm), 已支付则成功结束, 否则以服务端结果退出
 */
public class PayingActivity extends BaseTitleActivity {
    private BaseRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epaysdk_actv_paying);
        request = new BaseRequest(true, false);
        request.startRequest("query_order_info.htm", new IOnResponseListener(this) {
            @Override
            public void response(String response) {
                OrderInfoResponse order = new OrderInfoResponse(response);
                if (order.isPaid())
                    ActivityUtils.exitSuccess(PayingActivity.this);
                else if (order.isSuccess())
                    ActivityUtils.exitFail(PayingActivity.this, "-102", "订单未支付");
                else
                    ActivityUtils.exitFail(PayingActivity.this, order.retCode, order.retDesc);
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        request.removeResponseListener();
    }
}
