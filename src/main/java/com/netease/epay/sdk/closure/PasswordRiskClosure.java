/*
 * Sends the entered challenge to risk_challenge.htm with riskType general and the save-password
 * choice. The raw reply goes to RiskReply, which either delivers it to the dialog or shows the
 * error and refills the prompts.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.ui.risk.PasswordListener;
import com.netease.epay.sdk.ui.risk.RiskFragment;


/**
 * 将军令校验(risk_challenge.htm): 通过后把应答交给风控页, 否则清空输入重输
 */
public class PasswordRiskClosure implements PasswordListener {
    final RiskFragment fragment;

    public PasswordRiskClosure(RiskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void submit(String psw, boolean isSavePsw) {
        new HttpTask(true, false).addParam("riskType", "general").addParam("challenge", psw)
                .addParam("savePwd", isSavePsw).startRequest("risk_challenge.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                RiskReply.handle(fragment, response);
            }
        });
    }
}
