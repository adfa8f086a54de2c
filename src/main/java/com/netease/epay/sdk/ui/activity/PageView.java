/*
 * Contract for a page that an activity shows, resets and dismisses, and feeds with a bank card,
 * typed input and events.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.event.EventMessage;
import com.netease.epay.sdk.model.BankCardInfo;

public interface PageView
{
    void show();

    void setBankCard(BankCardInfo bankCardInfo);

    void handleEvent(EventMessage event);

    void setInput(String inputNum);

    void dismiss();

    void reset();
}
