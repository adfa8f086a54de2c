/*
 * Closes the risk dialog. A passed check then opens the reset-password page, and a cancel exits
 * the SDK with code -100 and a user-exit message.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.RiskResultListener;

import org.json.JSONObject;

/**
 * 设置/找回密码与身份验证(901/902/903/910)的风控: 通过后去设置新密码, 取消则退出
 */
public class AddCardModeRiskClosure implements RiskResultListener {
    final RiskFragment fragment;

    public AddCardModeRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject result) {
        fragment.dismissAllowingStateLoss();
        // The result JSON is not read; passing the check is enough to move on.
        PageNavigator.startResetPwd(fragment.getActivity());
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
        ActivityUtils.exitSdk(fragment.getActivity(), "-100", "用户手动退出该业务");
    }
}
