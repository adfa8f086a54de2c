/*
 * Holds one promotion parsed from JSON and gives position-based access to the promotions list in
 * GlobalConfig.deductionInfo. Instances come only from parsePromotions, since the constructor is
 * private.
 */
package com.netease.epay.sdk.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.netease.epay.sdk.core.GlobalConfig;

public class Promotion {
    private Promotion(JSONObject obj) {
        if (obj != null) {
            // A missing or empty promotionAmount leaves the amount at 0, and a non-numeric one
            // throws NumberFormatException; with a null object every field stays null.
            amount = new BigDecimal("0");
            if (!TextUtils.isEmpty(obj.optString("promotionAmount"))) {
                amount = amount.add(new BigDecimal(obj.optString("promotionAmount")));
            }
            name = obj.optString("promotionName");
            id = obj.optString("promotionId");
            deadline = obj.optString("deadline");
            msg = obj.optString("msg");
        }
    }
    public BigDecimal amount;
    public String name;
    public String id;
    public String deadline;
    public String msg;

    public static int getPromotionCount() {
        if (GlobalConfig.deductionInfo == null || GlobalConfig.deductionInfo.promotions == null) {
            return 0;
        }
        return GlobalConfig.deductionInfo.promotions.size();
    }
    public static Promotion getPromotion(int position) {
        if (GlobalConfig.deductionInfo == null || GlobalConfig.deductionInfo.promotions == null
                || GlobalConfig.deductionInfo.promotions.size() <= position) {
            return  null;
        }
        return (Promotion) GlobalConfig.deductionInfo.promotions.get(position);
    }

    public static ArrayList parsePromotions(JSONArray promotions) {
        ArrayList promotionList = new ArrayList();
        if (promotions != null) {
            int promotionSize = promotions.length();
            for (int i = 0; i < promotionSize; i++) {
                // One entry per array element; optJSONObject gives null for non-object entries,
                // which become a Promotion with all fields null. A null array gives an empty list.
                promotionList.add(new Promotion(promotions.optJSONObject(i)));
            }
        }
        return promotionList;
    }

    public static String getPromotionId(int position) {
        Promotion promotion = getPromotion(position);
        if (promotion != null) {
            return promotion.id;
        } else {
            // Empty string rather than null when no promotion exists at that position.
            return "";
        }
    }
}
