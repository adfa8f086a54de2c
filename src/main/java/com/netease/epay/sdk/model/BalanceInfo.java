/*
 * Parses a balance JSON object into amount, usability flag and message, and exposes the balance
 * held in GlobalConfig.balanceInfo through static helpers and the PayMethod methods. The statics
 * read the global instance rather than any particular object, so the instance methods also report
 * the global balance.
 */
package com.netease.epay.sdk.model;

import java.math.BigDecimal;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.ui.pay.PayMethod;

import org.json.JSONObject;

public class BalanceInfo implements PayMethod {

    public String useable;
    public BigDecimal amount;
    public String msg;

    public BalanceInfo(JSONObject obj) {
        if (obj != null) {
            // Starting at 0.00 makes a missing or empty "amount" zero with two decimals; add keeps
            // the larger scale, so "5" gives 5.00 and "1.234" gives 1.234. A non-numeric string
            // throws NumberFormatException.
            amount = new BigDecimal("0.00");
            if (!"".equals(obj.optString("amount"))) {
                amount = amount.add(new BigDecimal(obj.optString("amount")));
            }
            useable = obj.optString("useable");
            msg = obj.optString("msg");
        }

    }


    public static String getAmountText() {
        StringBuilder sb = new StringBuilder();
        String amount = "";
        if (GlobalConfig.balanceInfo != null && GlobalConfig.balanceInfo.amount != null) {
            amount = GlobalConfig.balanceInfo.amount.toString();
        }
        // Appends a closing parenthesis, e.g. 12.50 becomes "12.50)", and an unset balance gives
        // ")".
        return sb.append(amount).append(")").toString();
    }

    public static boolean hasEnough(BigDecimal amount) {
        // True when a global balance exists and covers the amount, with a null amount counting as
        // covered; compareTo ignores scale, so 5.0 covers 5.00.
        if (GlobalConfig.balanceInfo != null && GlobalConfig.balanceInfo.amount != null
                && (amount == null || GlobalConfig.balanceInfo.amount.compareTo(amount) >= 0)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getFormattedBalance() {
        String amount = "";
        if (GlobalConfig.balanceInfo != null && GlobalConfig.balanceInfo.amount != null) {
            amount = GlobalConfig.balanceInfo.amount.toString();
        }
        return String.format("%s",amount);
    }

    public static boolean isUsable() {
        // Usable only when the useable field equals "USEABLE" exactly.
        if (GlobalConfig.balanceInfo == null || !"USEABLE".equals(GlobalConfig.balanceInfo.useable)) {
            return false;
        } else {
            return true;
        }
    }

    public static String getBalanceMessage() {
        if (GlobalConfig.balanceInfo == null) {
            return "";
        } else {
            // Null when the instance was built from a null object.
            return GlobalConfig.balanceInfo.msg;
        }
    }

    @Override
    public boolean isAvailable() {
        return isUsable();
    }

    @Override
    public String getDisplayAmount() {
        return getFormattedBalance();
    }

    @Override
    public String getDisplayMessage() {
        return getBalanceMessage();
    }

    @Override
    public String getTypeName() {
        return "balance";
    }
}
