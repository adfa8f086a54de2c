/*
 * Lets the user set a six-digit payment password by entering it twice in a grid. The password
 * field holds the first entry: while it is null a full grid goes to PasswordResetTask, and once it
 * is set the next full grid is compared with it. A match goes to set_short_pay_pwd.htm and success
 * ends the SDK, while a mismatch or server error clears password and grid and returns to the first
 * step.
 */
package com.netease.epay.sdk.ui.risk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.DelayedTask;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

/**
 * 设置支付密码: 输入两次, 一致后提交(set_short_pay_pwd.htm)
 */
public class PasswordInputFragment extends PwdBaseFragment implements OnPasswordChangedListener {
    /** 第一次输入的密码; 为空表示还在第一次输入 */
    String password;
    GridPasswordView passwordView;

    public static PasswordInputFragment newInstance() {
        return new PasswordInputFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epaysdk_frag_set_shorty, null);
        // keyboardType must be set before initInputView, which opens the keyboard only for
        // PASSWORD.
        keyboardType = KeyboardType.PASSWORD;
        initKeyboard(view);
        passwordView = (GridPasswordView) view.findViewById(R.id.et_setshorty_pwd);
        passwordView.setOnPasswordChangedListener(this);
        initInputView(passwordView);
        // The prompt follows password: null asks for the first entry, anything else asks for
        // confirmation.
        updateView(view);
        return view;
    }

    void updateView(View view) {
        if (view != null)
            ((TextView) view.findViewById(R.id.tv_setshorty_desc)).setText(password == null ? "请设置6位数字支付密码" : "请再次输入以确认");
    }

    @Override
    public void clearPassword() {
        passwordView.clearPassword();
    }

    @Override
    public void onMaxLength(String pwd) {
        if (password == null) {
            // The first entry is not stored here but goes to PasswordResetTask through DelayedTask
            // with a delay of 100.
            new DelayedTask(100, new PasswordResetTask(this, pwd)).execute();
        } else if (!password.equals(pwd)) {
            // Example: first 123456, then 123455, shows the toast and returns to the first step
            // with an empty grid.
            ToastUtil.show(getActivity(), "两次输入的密码不一致");
            password = null;
            clearPassword();
            updateView(getView());
        } else {
            new HttpTask(true, false).addParam("shortPwd", pwd).startRequest("set_short_pay_pwd.htm", new IOnResponseListener() {
                @Override
                public void response(String response) {
                    SimpleResponse resp = new SimpleResponse(response);
                    if (resp.isSuccess()) {
                        ToastUtil.show(getActivity(), "支付密码设置成功");
                        // Success ends the whole SDK with the success code.
                        ActivityUtils.finishSdk(getActivity());
                    } else {
                        ToastUtil.show(getActivity(), resp.retDesc);
                        // A server rejection restarts from the first entry, the same as a
                        // mismatch.
                        password = null;
                        clearPassword();
                        updateView(getView());
                    }
                }
            });
        }
    }
}
