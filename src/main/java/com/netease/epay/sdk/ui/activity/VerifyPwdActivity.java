/*
 * Asks for the current payment password in a grid input and, once every cell is filled, sends it
 * to validate_pwd.htm; VerifyPwdResponseListener handles the reply. The pending request is kept so
 * its listener can be detached when the page is destroyed.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

/**
 * 修改支付密码第一步: 校验原支付密码(validate_pwd.htm), 通过后进入设置新密码
 */
public class VerifyPwdActivity extends BaseTitleActivity implements OnPasswordChangedListener {
    GridPasswordView pwdInputView;
    private HttpTask request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_verify_pwd, "验证支付密码");
        pwdInputView = (GridPasswordView) findViewById(R.id.et_paypwd_input_pwd);
        pwdInputView.setOnPasswordChangedListener(this);
        showKeyboardOnLayout(pwdInputView);
    }

    @Override
    public void onMaxLength(String password) {
        // onMaxLength fires when the grid is full, so each complete entry starts a new request
        // that replaces the stored one.
        request = new HttpTask(true, false).addParam("shortPwd", password);
        request.startRequest("validate_pwd.htm", new VerifyPwdResponseListener(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener keeps a late reply from reaching a destroyed activity; request is
        // null if no entry was ever completed.
        if (request != null)
            request.removeResponseListener();
    }
}
