/*
 * Closes the risk dialog, then resumes payment on a passed check or exits the SDK with code -100
 * on cancel.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;
import com.netease.epay.sdk.util.ActivityUtils;

import org.json.JSONObject;

/**
 * 支付时的风控: 通过后继续支付, 取消则退出; 绑卡支付(802)通过后记下状态
 */
public class PayRiskClosure implements RiskResultListener {
    final RiskFragment fragment;
    /**
     * True for card-binding payments, which also record 802 as the previous state when the check
     * passes.
     */
    final boolean addCardPay;

    public PayRiskClosure(RiskFragment fragment, boolean addCardPay) {
        this.fragment = fragment;
        this.addCardPay = addCardPay;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
        if (addCardPay)
            SdkState.previousState = 802;
        ActivityUtils.resumePay(fragment.getActivity());
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
        ActivityUtils.exitSdk(fragment.getActivity(), "-100", "用户手动退出该业务");
    }
}
