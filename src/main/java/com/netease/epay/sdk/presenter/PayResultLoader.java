/*
 * Looks up the red packet earned by the finished payment and passes it to the result fragment.
 * load starts one request, and its listener parses the reply. release detaches that listener, so
 * call it when the fragment goes away; if load never ran it does nothing.
 */
package com.netease.epay.sdk.presenter;

import com.netease.epay.sdk.model.CardCounter;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.risk.PayResultFragment;

import org.json.JSONObject;

/**
 * 支付完成后查询本单获得的红包(get_hongbao_info.htm)
 */
public class PayResultLoader {
    final PayResultFragment fragment;
    private BaseRequest request;

    public PayResultLoader(PayResultFragment fragment) {
        this.fragment = fragment;
    }

    public void load() {
        request = new BaseRequest(true);
        request.startRequest("get_hongbao_info.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                try {
                    // A reply that fails to parse, or one without a "hongbao" object, leaves the
                    // fragment unchanged: no packet means nothing extra to show.
                    JSONObject hongbao = new JSONObject(response).optJSONObject("hongbao");
                    if (hongbao != null)
                        fragment.showPayResult(new CardCounter(hongbao));
                } catch (Exception e) {
                    // 没有红包
                }
            }
        });
    }

    public void release() {
        if (request != null)
            request.removeResponseListener();
    }
}
