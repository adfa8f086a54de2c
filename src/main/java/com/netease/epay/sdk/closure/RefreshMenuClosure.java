/*
 * Closes the risk dialog and, only on a passed check, recreates the host activity so the page
 * reloads.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;

import org.json.JSONObject;

/**
 * 钱包菜单页(模式 3)的风控: 通过后刷新页面
 */
public class RefreshMenuClosure implements RiskResultListener {
    final RiskFragment fragment;

    public RefreshMenuClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
        // Skipped when the fragment is no longer attached, because getActivity is then null.
        if (fragment.getActivity() != null)
            fragment.getActivity().recreate();
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
    }
}
