/*
 * Closes the risk dialog whether the check passes or is cancelled; the result JSON is never read
 * and nothing else happens.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;

import org.json.JSONObject;

/**
 * 一般操作(模式 2)的风控: 通过或取消都只关闭风控框
 */
public class NormalRiskClosure implements RiskResultListener {
    final RiskFragment fragment;

    public NormalRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
    }
}
