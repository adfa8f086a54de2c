/*
 * Shared base for password fragments: it sets the title bar, registers the input view so taps
 * reopen the keyboard, and dismisses on close. Subclasses set keyboardType before initInputView
 * and implement clearPassword.
 */
package com.netease.epay.sdk.ui.risk;

import android.view.View;

/**
 * 密码输入弹框的公共部分: 标题栏, 点输入区弹出键盘, 关闭即放弃
 */
public abstract class PwdBaseFragment extends BaseRiskFragment implements View.OnClickListener {
    KeyboardType keyboardType;
    private View inputView;

    public abstract void clearPassword();

    void initKeyboard(View contentView) {
        setTitleBarOptions(contentView, "请输入支付密码", false, true, false);
    }

    void initInputView(View view) {
        inputView = view;
        // A null view is still stored but gets no listener and no keyboard.
        if (view != null) {
            view.setOnClickListener(this);
            if (keyboardType == KeyboardType.PASSWORD)
                showKeyboard(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == inputView) {
            // Only the registered input view reacts; keyboardShown is reset before the keyboard is
            // requested again.
            keyboardShown = false;
            showKeyboard(v);
        }
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }
}
