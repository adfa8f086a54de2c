/*
 * SMS step shared by three flows. The "AddCard3SmsActivity_biz_mode" extra picks the flow and also
 * the prefix that extra() adds to every lookup. SmsCodeObserver passes received codes through
 * smsHandler into the input box. The send button asks send_sign_authcode.htm for a code. The done
 * button checks the code with validate_quickPay_authcode.htm, and on success onVerified routes by
 * mode. The observer is registered in onCreate and unregistered in onDestroy, which also detaches
 * any pending request listener.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.event.BindCardEvent;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.ui.risk.PasswordInputFragment;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.SmsCodeObserver;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 绑卡短信验证. 模式 1 读 epaysdk_it_addcard_* extra, 模式 2(忘记密码)和 3(绑卡)读 epaysdk_it_forgetpwdsms_*;
 * 收到的短信验证码自动填入. 验证通过: 忘记密码去设置新密码, 必须设密码的绑卡先设密码, 其余绑卡结束绑卡流程
 */
public class AddCard3SmsActivity extends BaseTitleActivity implements View.OnClickListener {
    EditText smsInput;
    private int mode;
    private String prefix;
    private SmsCodeObserver smsObserver;
    private HttpTask request;

    /**
     * Built while the activity is constructed, so it runs on the main thread and may touch
     * smsInput; only message 1001 with a non-null String payload counts as a code.
     */
    final Handler smsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001 && msg.obj != null)
                smsInput.setText((String) msg.obj);
        }
    };

    /**
     * Uses prefix, so it must not run before onCreate sets it; for example, in mode 2
     * extra("phone") reads "epaysdk_it_forgetpwdsms_phone".
     */
    String extra(String key) {
        return getIntent().getStringExtra(prefix + key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_addcard_sms, "验证手机号");
        // With no extra the page runs as mode 1; any value other than 1 uses the forget-password
        // prefix.
        mode = getIntent().getIntExtra("AddCard3SmsActivity_biz_mode", 1);
        prefix = mode == 1 ? "epaysdk_it_addcard_" : "epaysdk_it_forgetpwdsms_";
        // Masking example: "13812345678" shows as "138****5678". A null phone, or one of 7
        // characters or fewer, is shown unmasked.
        String phone = extra("phone");
        ((TextView) findViewById(R.id.tv_addcardsms_top_info)).setText("短信验证码将发送至 "
                + (phone != null && phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
        smsInput = (EditText) findViewById(R.id.et_input_sms);
        findViewById(R.id.btn_send_sms).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        smsObserver = new SmsCodeObserver(smsHandler, this);
        smsObserver.register();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_sms) {
            // Sending a code only toasts the outcome and does not gate the done button.
            request = new HttpTask(true, false).addParam("mobilePhone", extra("phone")).addParam("quickPayId", extra("quickPayId"));
            request.startRequest("send_sign_authcode.htm", new IOnResponseListener(this) {
                @Override
                public void response(String response) {
                    SimpleResponse resp = new SimpleResponse(response);
                    ToastUtil.show(AddCard3SmsActivity.this, resp.isSuccess() ? "验证码已发送" : resp.retDesc);
                }
            });
            return;
        }
        String code = smsInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入短信验证码");
            return;
        }
        showLoading("");
        // The code is taken as typed; only an empty box is rejected before this request.
        request = new HttpTask(true, true).addParam("quickPayId", extra("quickPayId")).addParam("authCode", code);
        request.startRequest("validate_quickPay_authcode.htm", new IOnResponseListener(this) {
            @Override
            public void response(String response) {
                dismissLoading();
                SimpleResponse resp = new SimpleResponse(response);
                if (resp.isSuccess())
                    onVerified();
                else
                    ToastUtil.show(AddCard3SmsActivity.this, resp.retDesc);
            }
        });
    }

    /**
     * Mode 2 opens reset-password and closes this page. Otherwise, the unprefixed must_set_pwd
     * flag opens the password dialog and keeps this page open; without it, a BindCardEvent
     * carrying the quickPayId is posted and the add-card pages are closed.
     */
    void onVerified() {
        Intent intent = getIntent();
        if (mode == 2) {
            PageNavigator.startResetPwd(this);
            finish();
        } else if (intent.getBooleanExtra("epaysdk_it_addcardsms_must_set_pwd", false)) {
            PasswordInputFragment.newInstance().show(getSupportFragmentManager(), "setPwd");
        } else {
            EventBusUtil.postEvent(new BindCardEvent(true, true, null, extra("quickPayId")));
            PageNavigator.startAddCardFirstFinishAll(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the register call in onCreate.
        smsObserver.unregister();
        if (request != null)
            request.removeResponseListener();
    }
}
