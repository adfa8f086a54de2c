/*
 * Handles the password typed in PayShortyFragment by sending it with the token to
 * set_short_pay_pwd.htm. Success shows a toast and finishes the SDK; failure shows retDesc and
 * clears the input.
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
 * 绑卡后设置支付密码(payMode 3, set_short_pay_pwd.htm), 成功即结束
 */
public class CardSetPwdPresenter implements PwdInputCallback {
    final PayShortyFragment fragment;

    public CardSetPwdPresenter(PayShortyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String pwd) {
        // Device info is not sent, and the listener has no page, so the reply is handled
        // immediately even when the activity state is saved.
        new HttpTask(true, false).addParam("shortPwd", pwd).startRequest("set_short_pay_pwd.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                SimpleResponse resp = new SimpleResponse(response);
                if (resp.isSuccess()) {
                    ToastUtil.show(fragment.getActivity(), "支付密码设置成功");
                    ActivityUtils.finishSdk(fragment.getActivity());
                } else {
                    ToastUtil.show(fragment.getActivity(), resp.retDesc);
                    // Clearing the input lets the user type again in the same dialog.
                    fragment.clearPassword();
                }
            }
        });
    }
}
