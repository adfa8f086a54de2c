/*
 * Dialog that asks for the payment password in a grid and checks a full entry with
 * validate_pwd.htm. Success dismisses it and posts a positive ErrorCodeEvent, a rejection shows
 * retDesc and clears the grid for another try, and the cancel button posts a negative event.
 * Description and mode come from the arguments.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.netease.epay.sdk.event.ErrorCodeEvent;
import com.netease.epay.sdk.net.HttpTask;
import com.netease.epay.sdk.net.IOnResponseListener;
import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.util.EventBusUtil;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.gridpwd.GridPasswordView;
import com.netease.epay.sdk.view.gridpwd.OnPasswordChangedListener;

/**
 * 校验短密码(validate_pwd.htm); 结果以 ErrorCodeEvent 通知, code 为 99 + mode(mode 2 开通指纹即 101)
 */
public class ShortPwdDialog extends DialogFragment implements OnPasswordChangedListener, DialogInterface.OnClickListener {
    private GridPasswordView pwdView;

    public static ShortPwdDialog newInstance(String title, String desc, int mode) {
        ShortPwdDialog dialog = new ShortPwdDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        args.putInt("mode", mode);
        dialog.setArguments(args);
        // The back key can't close it; leaving goes through the cancel button, which posts an
        // event.
        dialog.setCancelable(false);
        return dialog;
    }

    int eventCode() {
        // Examples: mode 0 gives 99, mode 1 gives 100.
        return 99 + getArguments().getInt("mode");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The grid is built in code with a null attribute set and kept so it can be cleared after
        // a failed check.
        pwdView = new GridPasswordView(getActivity(), null);
        pwdView.setOnPasswordChangedListener(this);
        // A null description falls back to a generic prompt.
        String desc = getArguments().getString("desc");
        return new AlertDialog.Builder(getActivity())
                .setTitle("请输入支付密码")
                .setMessage(desc == null ? "验证支付密码" : desc)
                .setView(pwdView)
                .setNegativeButton("取消", this)
                .create();
    }

    @Override
    public void onMaxLength(String password) {
        new HttpTask(true, false).addParam("shortPwd", password)
                .startRequest("validate_pwd.htm", new IOnResponseListener() {
                    @Override
                    public void response(String response) {
                        SimpleResponse resp = new SimpleResponse(response);
                        if (resp.isSuccess()) {
                            dismissAllowingStateLoss();
                            EventBusUtil.postEvent(new ErrorCodeEvent(true, eventCode()));
                        } else {
                            // The dialog stays open after a rejection so the user can retry.
                            ToastUtil.show(getActivity(), resp.retDesc);
                            pwdView.clearPassword();
                        }
                    }
                });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The AlertDialog closes itself around this listener, so only the event is posted here.
        EventBusUtil.postEvent(new ErrorCodeEvent(false, eventCode()));
    }
}
