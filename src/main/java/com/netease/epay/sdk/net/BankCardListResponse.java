/*
 * Parses the bound-card reply, turning each quickPayList element into a BankCardInfo.
 */
package com.netease.epay.sdk.net;

import com.netease.epay.sdk.model.BankCardInfo;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 已绑银行卡列表应答
 */
public class BankCardListResponse extends BaseResponse {
    public ArrayList<BankCardInfo> cards;

    public BankCardListResponse(String response) {
        super(response);
        JSONArray list = json.optJSONArray("quickPayList");
        // cards stays null when quickPayList is absent but is an empty list for an empty array, so
        // callers must handle both.
        if (list != null) {
            cards = new ArrayList<BankCardInfo>();
            for (int i = 0; i < list.length(); i++)
                cards.add(new BankCardInfo(list.optJSONObject(i)));
        }
    }
}
