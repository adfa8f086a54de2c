/*
 * Lists GlobalConfig.cards for choosing a card. Each row shows the card description, greys out
 * unusable cards and marks the card whose index equals SdkState.defaultCardIndex.
 */
package com.netease.epay.sdk.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.model.BankCardInfo;

/**
 * 充值提现选卡列表(GlobalConfig.cards), 当前卡带"已选"标记, 不可用卡置灰
 */
public class BankCardAdapter2 extends BaseListAdapter {

    public BankCardAdapter2(Activity activity) {
        super(activity);
        data = GlobalConfig.cards;
    }

    @Override
    void bind(Object item, TextView main, TextView second) {
        BankCardInfo card = (BankCardInfo) item;
        main.setText(card.getCardDesc());
        main.setEnabled(card.usable);
        // indexOf returns the first equal element, so with duplicates only the first copy can be
        // marked; other rows get an empty string so recycled views lose the mark.
        second.setText(data.indexOf(card) == com.netease.epay.sdk.core.SdkState.defaultCardIndex ? "已选" : "");
    }
}
