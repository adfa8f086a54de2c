/*
 * Single-button message dialog built by the static factories. Each factory stores title, message
 * and a finishPage flag in the arguments and makes the dialog non-cancelable, so only the button
 * closes it. The button dismisses the dialog and, for prompt, also finishes the host activity.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

/**
 * 单按钮消息框; 以 prompt 打开的在确认后关闭所在页面
 */
public class ErrorMessages extends DialogFragment implements DialogInterface.OnClickListener {

    static ErrorMessages build(String title, String msg, boolean finishPage) {
        ErrorMessages fragment = new ErrorMessages();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putBoolean("finishPage", finishPage);
        fragment.setArguments(args);
        // The back key and outside taps can't close it.
        fragment.setCancelable(false);
        return fragment;
    }

    public static Fragment newInstance(String title, String msg) {
        return build(title, msg, false);
    }

    /**
     * 服务端错误: 只显示描述
     */
    public static DialogFragment create(String code, String msg) {
        return build(null, msg, false);
    }

    public static DialogFragment prompt(String msg) {
        return build(null, msg, true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("msg"))
                .setPositiveButton("确定", this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first and then finishes the activity; once the fragment is detached
        // getActivity is null and the finish is skipped.
        dismissAllowingStateLoss();
        if (getArguments().getBoolean("finishPage") && getActivity() != null)
            getActivity().finish();
    }
}
