/*
 * Drives the token challenge. start shows the prompts stored in the dialog's arguments, and submit
 * posts the entered token to risk_challenge.htm with riskType token, leaving the reply to
 * RiskReply.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.ui.risk.TokenListener;

/**
 * 密保卡校验(risk_challenge.htm): 开始时显示服务端给的三个坐标, 提交后通过交给风控页, 否则换坐标重输
 */
public class TokenRiskClosure implements TokenListener {
    final RiskFragment fragment;

    public TokenRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void start() {
        // Without arguments nothing is filled, and a missing list key gives fillTokens null.
        if (fragment.getArguments() != null)
            fragment.fillTokens(fragment.getArguments().getStringArrayList("sdk_risk_card_tokens"));
    }

    @Override
    public void submit(String token, boolean isSavePsw) {
        // Same request as the password check except for riskType.
        new HttpTask(true, false).addParam("riskType", "token").addParam("challenge", token)
                .addParam("savePwd", isSavePsw).startRequest("risk_challenge.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                RiskReply.handle(fragment, response);
            }
        });
    }
}
