/*
 * Parses the recharge-card query: the notice, the agreement and help titles and links, and the
 * card types.
 */
package com.netease.epay.sdk.net;

import com.netease.epay.sdk.model.RechargeCard;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 充值卡业务查询应答: 卡种及面值, 公告, 协议与帮助链接
 */
public class OilCardResponse extends BaseResponse {
    public String notice;
    public ArrayList cardTypes;
    public String agreementTitle;
    public String agreementUrl;
    public String helpTitle;
    public String helpUrl;

    public OilCardResponse(String response) {
        super(response);
        // Absent string keys become empty strings.
        notice = json.optString("notice");
        agreementTitle = json.optString("agreementTitle");
        agreementUrl = json.optString("agreementUrl");
        helpTitle = json.optString("helpTitle");
        helpUrl = json.optString("helpUrl");
        JSONArray cards = json.optJSONArray("rechargeCards");
        // cardTypes stays null when rechargeCards is missing; otherwise it holds one RechargeCard
        // per element, in reply order.
        if (cards != null) {
            cardTypes = new ArrayList();
            for (int i = 0; i < cards.length(); i++)
                cardTypes.add(new RechargeCard(cards.optJSONObject(i)));
        }
    }
}
