/*
 * Parses a red packet or voucher from JSON, builds lists of them from an array, and counts those
 * held in GlobalConfig.deductionInfo.
 */
package com.netease.epay.sdk.model;

import android.text.TextUtils;

import com.netease.epay.sdk.core.GlobalConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 红包或代金券: 金额, 名称, 说明, 截止日期, 是否选中
 */
public class CardCounter {
    public boolean isSelected;
    public BigDecimal amount;
    public String prizeName;
    public String msg;
    public String deadline;
    public String id;

    public CardCounter(JSONObject obj) {
        // The amount stays 0 when the object is null or amount is missing or empty; a non-numeric
        // string makes BigDecimal throw NumberFormatException.
        amount = new BigDecimal("0");
        if (obj != null) {
            if (!TextUtils.isEmpty(obj.optString("amount")))
                amount = new BigDecimal(obj.optString("amount"));
            prizeName = obj.optString("prizeName");
            msg = obj.optString("msg");
            deadline = obj.optString("deadline");
            id = obj.optString("id");
            isSelected = obj.optBoolean("isSelected");
        }
    }

    public static ArrayList parseHongbaos(JSONArray array) {
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object entry gives optJSONObject null, so it still adds a counter with
                // amount 0 and null fields.
                list.add(new CardCounter(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public static int getHongbaoCount() {
        // Returns 0 when there is no deduction info or no list.
        if (GlobalConfig.deductionInfo == null || GlobalConfig.deductionInfo.hongbaos == null)
            return 0;
        return GlobalConfig.deductionInfo.hongbaos.size();
    }

    public static int count() {
        // Same value as getHongbaoCount.
        return getHongbaoCount();
    }
}
