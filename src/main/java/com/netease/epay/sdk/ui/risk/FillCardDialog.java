/*
 * Asks for a card number in a space-formatting input and, on next, passes the number with its
 * spaces stripped to PageNavigator.startAddCardSecondWithBank.
 */
package com.netease.epay.sdk.ui.risk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.netease.epay.sdk.util.PageNavigator;
import com.netease.epay.sdk.util.ToastUtil;
import com.netease.epay.sdk.view.ContentWithSpaceEditText;

/**
 * 填写卡号后进入补充银行卡信息
 */
public class FillCardDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private ContentWithSpaceEditText cardInput;

    public static FillCardDialog newInstance() {
        return new FillCardDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        cardInput = new ContentWithSpaceEditText(getActivity());
        cardInput.setHint("请输入银行卡号");
        return new AlertDialog.Builder(getActivity())
                .setTitle("添加银行卡")
                .setView(cardInput)
                .setNegativeButton("取消", null)
                .setPositiveButton("下一步", this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String cardNo = cardInput.getTextWithoutSpace();
        // An empty number only shows a toast; AlertDialog buttons dismiss by default, so the
        // dialog still closes and must be opened again.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.show(getActivity(), "请输入银行卡号");
            return;
        }
        PageNavigator.startAddCardSecondWithBank(getActivity(), null, cardNo, false, null, null);
    }
}
