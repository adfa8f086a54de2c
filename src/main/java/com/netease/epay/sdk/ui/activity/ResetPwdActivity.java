/*
 * Sets a new six-digit payment password entered twice in a grid view. onMaxLength works as a
 * two-state check: the first full entry is stored and cleared, and the second must match or both
 * start over. Only a match enables the next button. onClick posts the confirmed password to
 * set_short_pay_pwd.htm through ResetPwdResponseListener. onEvent marks tooManyErrors.
 */
package com.netease.epay.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.event.EventMessage;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

/**
 * 设置新支付密码: 输入两次, 一致后提交(set_short_pay_pwd.htm); 结果由 ResetPwdResultHandler 按 action 分派
 */
public class ResetPwdActivity extends BaseTitleActivity implements OnPasswordChangedListener, View.OnClickListener {
    /** 本页提交时服务端报过密码错误次数过多(060007) */
    boolean tooManyErrors = false;
    private GridPasswordView pwdView;
    private TextView guideView;
    private View nextButton;
    private String firstPwd;
    private String confirmedPwd;
    private HttpTask request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(R.layout.epaysdk_actv_reset_pwd, "设置支付密码");
        guideView = (TextView) findViewById(R.id.tv_actvresetpwd_top_guide_x);
        pwdView = (GridPasswordView) findViewById(R.id.pwv);
        pwdView.setOnPasswordChangedListener(this);
        nextButton = findViewById(R.id.btn_actvresetpwd_next_c);
        nextButton.setOnClickListener(this);
        nextButton.setEnabled(false);
        guideView.setText("请设置6位数字支付密码");
    }

    @Override
    public void onMaxLength(String password) {
        // For example, 123456 then 123456 enables next, while 123456 then 654321 shows a toast and
        // starts again.
        if (firstPwd == null) {
            firstPwd = password;
            pwdView.clearPassword();
            guideView.setText("请再次输入以确认");
        } else if (firstPwd.equals(password)) {
            // firstPwd stays set after a match, so a further full entry is compared against it
            // again.
            confirmedPwd = password;
            nextButton.setEnabled(true);
        } else {
            ToastUtil.show(this, "两次输入的密码不一致");
            firstPwd = null;
            pwdView.clearPassword();
            guideView.setText("请设置6位数字支付密码");
        }
    }

    @Override
    public void onClick(View v) {
        // The button is enabled only after a match, so confirmedPwd is non-null here.
        showLoading("");
        request = new HttpTask(true, false).addParam("shortPwd", confirmedPwd);
        request.startRequest("set_short_pay_pwd.htm", new ResetPwdResponseListener(this, this));
    }

    public void onEvent(EventMessage event) {
        // Only an event from page 11 carrying code 060007 sets the flag, and nothing here clears
        // it.
        if (event.fromPage == 11 && "060007".equals(event.code))
            tooManyErrors = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // request is null if the password was never submitted, hence the check.
        if (request != null)
            request.removeResponseListener();
    }
}
