/*
 * Lists recharge card kinds; unavailable ones are disabled and show unavailableMsg on the second
 * line.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.model.RechargeCard;

/**
 * 充值卡种类; 不可用的卡种显示原因并置灰
 */
public class CardTypeAdapter extends BaseListAdapter {

    public CardTypeAdapter(Activity activity) {
        // No data is set here, so the list stays empty until setData.
        super(activity);
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        RechargeCard card = (RechargeCard) item;
        main.setText(card.cardName);
        main.setEnabled(card.available);
        second.setText(card.available ? "" : card.unavailableMsg);
    }
}
