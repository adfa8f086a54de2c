/*
 * Payment-management page that shows and toggles password protection, the short payment password
 * and fingerprint payment, starting from flags passed in intent extras. Each switch either starts
 * a request or opens another flow. Results come back through onProtectResult, onFingerprintResult
 * or the EventBus onEvent overloads, which update the check boxes and flags. The three requests
 * are kept in fields so onDestroy can detach their listeners before resetting SdkState.action to
 * -1. back returns the final protection and fingerprint states to the caller.
 */
package com.netease.epay.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.epay.sdk.R;
import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.event.ErrorCodeEvent;
import com.netease.epay.sdk.event.FingerprintResultEvent;
import com.netease.epay.sdk.event.FingerprintSwitchEvent;
import com.netease.epay.sdk.model.FingerprintPayConfig;
import com.netease.epay.sdk.net.BaseRequest;
import com.netease.epay.sdk.net.PayFingerprintSwitcher;
import com.netease.epay.sdk.net.ProtectStatusRequest;
import com.netease.epay.sdk.ui.risk.ConfirmDialogs;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;

/**
 * 钱包—支付管理页
 */
public class WalletPayManagerActivity extends BaseTitleActivity {

    CheckBox protectPassCheckBox = null;
    private CheckBox fingerprintCheckBox = null;

    //保护状态请求回调
    private BaseRequest protectRequest = null;
    private ProtectStatusRequest protectStatusRequest = null;
    private BaseRequest pwdRequest = null;

    /** 是否已经设置过简单密码; 由来源页面透传*/
    boolean hasShortPwd = false;
    /** 指纹支付是否已经开启; 由来源页面透传*/
    boolean fingerprintPayOpen = false;
    /** 是否可以进行指纹支付的开通设置; 由来源页面透传*/
    boolean canSetFingerprintPay = false;

    private View modifyPwdView;
    private TextView forgetPwdText;
    private View dividerView;

    private int pendingCode = -1;

    /**
     * The check box is always looked up, but its row and tip are made visible only when canShow is
     * true; otherwise they keep their layout visibility.
     */
    private void initProtectView(boolean canShow) {
        protectPassCheckBox = (CheckBox) findViewById(R.id.cb_gen_status);
        if (canShow) {
            findViewById(R.id.fl_close_gen).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_close_gen_tips).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a short password, the modify entry and its divider are hidden and the remaining
     * entry offers to set a password. With one, both are shown and the entry offers the
     * forget-password path.
     */
    private void updatePwdViews(boolean isSetShortPass) {
        if (!isSetShortPass) {
            dividerView.setVisibility(View.GONE);
            modifyPwdView.setVisibility(View.GONE);
            forgetPwdText.setText("设置手机支付密码");
        } else {
            dividerView.setVisibility(View.VISIBLE);
            modifyPwdView.setVisibility(View.VISIBLE);
            forgetPwdText.setText("忘记手机支付密码");
        }

    }

    private void initFingerprintView(boolean canShow) {
        if (canShow) {
            findViewById(R.id.fl_open_finger).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_open_finger_tips).setVisibility(View.VISIBLE);
            // fingerprintCheckBox must already be found before this runs, which onCreate does by
            // looking it up on the line before the call.
            fingerprintCheckBox.setChecked(fingerprintPayOpen);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar(R.layout.epaysdk_actv_wallet_pay_manager, "支付管理");

        forgetPwdText = (TextView) findViewById(R.id.tv_forget_pwd);
        dividerView = findViewById(R.id.v_divier1);
        modifyPwdView = findViewById(R.id.tv_modify_pwd);

        boolean hasPwd = false;
        // canShowProtect stays true only when there is no intent; with an intent, a missing extra
        // reads as false.
        boolean canShowProtect = true;
        if (getIntent() != null) {
            hasShortPwd = getIntent().getBooleanExtra("WalletPayManagerActivity_hasShort", false);
            canShowProtect = getIntent().getBooleanExtra("WalletPayManagerActivity_hasProtect", false);
            hasPwd = getIntent().getBooleanExtra("WalletPayManagerActivity_isProtectPass", false);
            fingerprintPayOpen = getIntent().getBooleanExtra("WalletPayManagerActivity_isOpenFingerprintPay", false);
            canSetFingerprintPay = getIntent().getBooleanExtra("WalletPayManagerActivity_isCanSetFingerprintPay", false);
        }

        //初始化页面
        initProtectView(canShowProtect);
        // initProtectView assigned the box just above, so the protection state passed in the
        // extras is applied only after the box is found.
        if (protectPassCheckBox != null) {
            protectPassCheckBox.setChecked(hasPwd);
        }

        updatePwdViews(hasShortPwd);

        fingerprintCheckBox = (CheckBox) findViewById(R.id.cb_finger_status);
        // FingerprintPayConfig decides whether the fingerprint row shows, from the current open
        // state and from whether it can be set.
        initFingerprintView(FingerprintPayConfig.canShowFingerprint(this, fingerprintPayOpen, canSetFingerprintPay));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (protectRequest != null) {
            protectRequest.removeResponseListener();
        }
        if (protectStatusRequest != null) {
            protectStatusRequest.removeResponseListener();
        }
        if (pwdRequest != null) {
            pwdRequest.removeResponseListener();
        }
        // Resetting the global action here means later flows do not see an action this page set.
        SdkState.action = -1;
    }

    /**
     * A successful protection change forces the box checked, while a failure only dismisses
     * loading and leaves the box as it is.
     */
    public void onProtectResult(boolean succ, String errorMsg) {
        if (succ) {
            protectPassCheckBox.setChecked(true);
        } else {
            ActivityUtils.dismissLoading((FragmentActivity) this);
        }
    }

    /**
     * Both the box and fingerprintPayOpen follow the result, so a failure unchecks the box. The
     * error message is toasted only when it is non-empty.
     */
    public void onFingerprintResult(boolean succ, String errorMsg) {
        ActivityUtils.dismissLoading((FragmentActivity) this);
        fingerprintPayOpen = succ;
        fingerprintCheckBox.setChecked(succ);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(this, errorMsg);
        }
    }

    @Override
    public void onEvent(String event) {
    }

    /**
     * Event results carry no message, so only the failed flag is passed on.
     */
    public void onEvent(FingerprintResultEvent event) {
        if (event != null) {
            onFingerprintResult(!event.failed, null);
        }
    }

    /**
     * A successful switch event is taken to mean that a short password now exists, so the modify
     * entry appears and the next set-or-forget click uses action 903.
     */
    public void onEvent(FingerprintSwitchEvent event) {
        if (event.success) {
            updatePwdViews(true);
            hasShortPwd = true;
        }
    }

    public void onEvent(ErrorCodeEvent event) {
        if (event != null && event.success && event.code == 102) {
        }
    }

    // 点击事件
    public void onModifyPwd(View view) {
        startActivity(new Intent(this, VerifyPwdActivity.class));
    }

    public void onSetorForgetPwd(View view) {
        int action = hasShortPwd ? 903 : 902;// 已有密码时为忘记（action 903），否则为设置（action 902）
        SdkState.action = action;
        PageNavigator.startForgetPwdLock(this, false);
    }

    public void onSwitchFinger(View view) {
        // A checked box first asks for confirmation in a dialog tagged "closeFinger_confirm"; an
        // unchecked one starts opening fingerprint pay through PayFingerprintSwitcher.
        if (fingerprintCheckBox.isChecked()) {
            final DialogFragment dialog = ConfirmDialogs.newInstance(null, "确定暂停使用指纹支付", "closeFinger_confirm");
            dialog.show(getSupportFragmentManager(), "closeFinger_confirm");
        } else {
            PayFingerprintSwitcher switcher = new PayFingerprintSwitcher();
            switcher.open(this, canSetFingerprintPay);
        }
    }

    public void onSwitchGen(View view) {
        showLoading("");
        // A checked box opens protection through "open_pwd_protect_status.htm". An unchecked one
        // sets both action and prevAction to 905 and runs a ProtectStatusRequest that receives
        // this activity.
        if (protectPassCheckBox.isChecked()) {
            protectRequest = new BaseRequest(true, false);
            showLoading("");
            protectRequest.startRequest("open_pwd_protect_status.htm", new PayManagerResponseListener(this));
        } else {
            showLoading("");
            SdkState.action = 905;
            SdkState.prevAction = 905;
            protectStatusRequest = new ProtectStatusRequest(this);
            protectStatusRequest.start();
        }
    }

    @Override
    public void back(View view) {
        Intent intent = new Intent();
        // The protection state is returned only when its check box is visible, while
        // fingerprintPayOpen is always returned.
        if (protectPassCheckBox != null && protectPassCheckBox.getVisibility() == View.VISIBLE) {
            intent.putExtra("WalletPayManagerActivity_isProtectPass", protectPassCheckBox.isChecked());
        }
        // 回传指纹开启状态
        intent.putExtra("WalletPayManagerActivity_isOpenFingerprintPay", fingerprintPayOpen);
        setResult(Activity.RESULT_OK, intent);
        super.back(view);
    }
}
