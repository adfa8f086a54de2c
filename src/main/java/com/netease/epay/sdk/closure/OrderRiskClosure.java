/*
 * Closes the risk dialog and passes true on a passed check, or false on cancel, to the host page's
 * onProtectResult.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.ui.activity.WalletPayManagerActivity;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;

import org.json.JSONObject;

/**
 * 开启密码保护(905)的风控: 结果交给支付管理页
 */
public class OrderRiskClosure implements RiskResultListener {
    final RiskFragment fragment;

    public OrderRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
        // Only a WalletPayManagerActivity host is told. A different host, or a detached fragment
        // whose getActivity is null, fails instanceof and hears nothing.
        if (fragment.getActivity() instanceof WalletPayManagerActivity)
            ((WalletPayManagerActivity) fragment.getActivity()).onProtectResult(true, null);
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
        if (fragment.getActivity() instanceof WalletPayManagerActivity)
            ((WalletPayManagerActivity) fragment.getActivity()).onProtectResult(false, null);
    }
}
