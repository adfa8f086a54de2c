/*
 * Lists the user's cards for recovering the password with a card. The main line joins bank name,
 * card type name and number tail, and the row at selectedPosition shows the selected mark.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.model.BankCardInfo;

import java.util.List;

/**
 * 忘记密码时选择用哪张卡找回; selectedPosition 行带"已选"标记
 */
public class CardListAdapter extends BaseListAdapter {
    /**
     * Defaults to the first row; a change shows only when rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public int selectedPosition = 0;

    public CardListAdapter(Activity activity, List cards) {
        super(activity);
        data = cards;
    }

    public String getBankName(BankCardInfo card) {
        // Bank name and type name are joined with no separator.
        return card.bankName + BankCardInfo.getCardTypeName(card.cardType);
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        BankCardInfo card = (BankCardInfo) item;
        main.setText(getBankName(card) + "  " + card.getCardNoTail());
        second.setText(data.indexOf(card) == selectedPosition ? "已选" : "");
    }
}
