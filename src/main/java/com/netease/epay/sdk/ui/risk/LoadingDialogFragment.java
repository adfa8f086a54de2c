/*
 * Non-cancelable progress dialog that is added under the tag loading and falls back to default
 * text when its message is empty.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

/**
 * 加载中弹框, 以 "loading" 为标签加入页面
 */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance(String msg) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    public void showDialog(FragmentActivity activity) {
        // With a null activity nothing is shown.
        if (activity != null)
            activity.getSupportFragmentManager().beginTransaction().add(this, "loading").commitAllowingStateLoss();
    }

    /**
     * Same as showDialog.
     */
    public void show(FragmentActivity activity) {
        showDialog(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Null arguments, or a null or empty msg, all give the default text.
        String msg = getArguments() == null ? null : getArguments().getString("msg");
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        return dialog;
    }
}
