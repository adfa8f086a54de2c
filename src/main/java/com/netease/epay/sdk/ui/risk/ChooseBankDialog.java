/*
 * Dialog that asks the user to confirm the card's bank or switch to a supported card, using the
 * given bank name as its title.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 卡号所属银行不确定时, 提示改选支持的银行
 */
public class ChooseBankDialog extends DialogFragment {

    /**
     * The bank name travels in the arguments bundle so it survives fragment recreation.
     */
    public static DialogFragment newInstance(String bankName) {
        ChooseBankDialog fragment = new ChooseBankDialog();
        Bundle args = new Bundle();
        args.putString("bankName", bankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The button has no listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("bankName"))
                .setMessage("请确认卡号所属银行，或更换支持的银行卡")
                .setPositiveButton("知道了", null)
                .create();
    }
}
