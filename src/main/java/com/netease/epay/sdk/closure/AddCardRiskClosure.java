/*
 * Closes the risk dialog and reports the outcome as a BindCardEvent marked as a bind: successful
 * with the card's quickPayId, or failed with a cancel message.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.event.BindCardEvent;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;

import org.json.JSONObject;

/**
 * 绑卡时的风控: 结果以 BindCardEvent 通知绑卡页
 */
public class AddCardRiskClosure implements RiskResultListener {
    final RiskFragment fragment;

    public AddCardRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
        // optString yields an empty string, not null, when the result has no quickPayId.
        EventBusUtil.postEvent(new BindCardEvent(true, true, null, result.optString("quickPayId")));
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
        EventBusUtil.postEvent(new BindCardEvent(true, false, "用户取消绑卡", null));
    }
}
