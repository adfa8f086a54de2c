/*
 * Lists supported banks, accepting BankItem or BankInfo elements in the same list and showing only
 * the bank name.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.model.BankItem;
import com.netease.epay.sdk.net.BankInfo;

import java.util.List;

/**
 * 支持的银行(BankInfo 或 BankItem)
 */
public class CardBankAdapter extends BaseListAdapter {

    public CardBankAdapter(Activity activity, List banks) {
        super(activity);
        data = banks;
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        // Any element that is not a BankItem goes through the BankInfo cast.
        main.setText(item instanceof BankItem ? ((BankItem) item).name : ((BankInfo) item).bankName);
        // Clearing the second line keeps a recycled row from showing old text.
        second.setText("");
    }
}
