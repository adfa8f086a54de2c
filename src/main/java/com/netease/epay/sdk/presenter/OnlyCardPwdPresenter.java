/*
 * Checks the payment password with validate_pwd.htm. On success it closes the dialog and resumes
 * the payment through ActivityUtils.resumePay; on failure it shows retDesc and clears the input.
 */
package com.netease.epay.sdk.presenter;

import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.ui.risk.PayShortyFragment;
import com.netease.epay.sdk.ui.risk.PwdInputCallback;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 仅用银行卡支付(payMode 2): 校验支付密码(validate_pwd.htm)后继续支付
 */
public class OnlyCardPwdPresenter implements PwdInputCallback {
    final PayShortyFragment fragment;

    public OnlyCardPwdPresenter(PayShortyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String pwd) {
        // The token is sent without device info, and no loading dialog is shown while waiting.
        new HttpTask(true, false).addParam("shortPwd", pwd).startRequest("validate_pwd.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                SimpleResponse resp = new SimpleResponse(response);
                if (resp.isSuccess()) {
                    // The dialog closes before the payment resumes, and dismissAllowingStateLoss
                    // does not throw after the state is saved.
                    fragment.dismissAllowingStateLoss();
                    ActivityUtils.resumePay(fragment.getActivity());
                } else {
                    ToastUtil.show(fragment.getActivity(), resp.retDesc);
                    fragment.clearPassword();
                }
            }
        });
    }
}
