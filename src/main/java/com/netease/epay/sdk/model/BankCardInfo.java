/*
 * Parses one bound card from JSON and offers formatting helpers, plus static checks over
 * GlobalConfig.cards and SdkState.selectedCard. The static card getters return an empty string for
 * a null card.
 */
package com.netease.epay.sdk.model;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.core.SdkState;

import org.json.JSONObject;

/**
 * 已绑定的银行卡
 */
public class BankCardInfo {
    public String bankId;
    public String bankName;
    /** "credit" 或 "debit" */
    public String cardType;
    public String cardTail;
    /** 卡面背景色, 不带 # 的十六进制 */
    public String bgColor;
    public String quickPayId;
    public String mobilePhone;
    public String expectedTime;
    public boolean usable;
    public String rawJson;

    public BankCardInfo(JSONObject obj) {
        // Keeps the whole source object as text alongside the parsed fields.
        rawJson = obj.toString();
        bankId = obj.optString("bankId");
        bankName = obj.optString("bankName");
        cardType = obj.optString("cardType");
        cardTail = obj.optString("cardNoTail");
        // Missing keys give empty strings, except bgColor (2E9EF5), mobilePhone (null) and
        // isUsable (true).
        bgColor = obj.optString("bgColor", "2E9EF5");
        quickPayId = obj.optString("quickPayId");
        mobilePhone = obj.optString("mobilePhone", null);
        expectedTime = obj.optString("expectedTime");
        usable = obj.optBoolean("isUsable", true);
    }

    public String getPhone() {
        return mobilePhone;
    }

    public String getCardNoTail() {
        // Tail 1234 gives 尾号1234.
        return "尾号" + cardTail;
    }

    public String getCardDesc() {
        // Bank name B, type credit and tail 1234 give B信用卡(1234).
        return bankName + getCardTypeName(cardType) + "(" + cardTail + ")";
    }

    public static String getCardTypeName(String cardType) {
        // Anything other than exactly credit, including null or an empty string, counts as 储蓄卡.
        return "credit".equals(cardType) ? "信用卡" : "储蓄卡";
    }

    public static boolean hasBoundCard() {
        // True for any non-empty list, even if no card in it is usable.
        return GlobalConfig.cards != null && GlobalConfig.cards.size() > 0;
    }

    public static boolean hasUsableCard() {
        // A null list, an empty list, or a list of only unusable cards gives false.
        if (GlobalConfig.cards != null) {
            for (BankCardInfo card : GlobalConfig.cards) {
                if (card.usable)
                    return true;
            }
        }
        return false;
    }

    public static boolean isCardSelected() {
        return SdkState.selectedCard != null;
    }

    public static String getExpectedTime(BankCardInfo card) {
        return card == null ? "" : card.expectedTime;
    }

    public static String getBankType(BankCardInfo card) {
        return card == null ? "" : getCardTypeName(card.cardType);
    }

    public static String getBankName(BankCardInfo card) {
        return card == null ? "" : card.bankName;
    }

    public static String getCardTail(BankCardInfo card) {
        return card == null ? "" : card.getCardNoTail();
    }
}
