/*
 * Lists the wallet's bank cards in two-line rows, with the bank name on top and the card type name
 * plus card number tail below, separated by two spaces.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.model.BankCardInfo;

import java.util.List;

/**
 * 钱包银行卡列表
 */
public class BankCardAdapter extends BaseListAdapter {

    public BankCardAdapter(Activity activity, List cards) {
        super(activity);
        // The given list is used as is; later changes go through setData.
        data = cards;
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        BankCardInfo card = (BankCardInfo) item;
        main.setText(card.bankName);
        second.setText(BankCardInfo.getCardTypeName(card.cardType) + "  " + card.getCardNoTail());
    }
}
