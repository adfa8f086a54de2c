/*
 * Parses deduction data into hongbao, voucher and promotion lists when hasDeduction is true, and
 * precomputes the sum of promotion amounts. Static helpers read GlobalConfig.deductionInfo to give
 * that sum or the sum of the selected voucher and hongbao entries.
 */
package com.netease.epay.sdk.model;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.netease.epay.sdk.core.GlobalConfig;

import org.json.JSONObject;

public class DeductionInfo {
    public boolean hasDeduction;
    public BigDecimal promotionTotal;
    public ArrayList hongbaos;
    public ArrayList vouchers;
    public ArrayList promotions;

    public DeductionInfo(JSONObject obj) {
        if (obj != null) {
            hasDeduction = obj.optBoolean("hasDeduction");
            if (hasDeduction) {
                // All three lists and promotionTotal stay null when hasDeduction is false or
                // absent.
                hongbaos = CardCounter.parseHongbaos(obj.optJSONArray("hongbaos"));
                vouchers = PaperStore.parseVouchers(obj.optJSONArray("vouchers"));
                promotions = Promotion.parsePromotions(obj.optJSONArray("promotions"));
                BigDecimal total = new BigDecimal("0");
                // Example: promotions of 3.00 and 1.5 give a total of 4.50.
                for (int i = 0; i < promotions.size(); i++) {
                    total = total.add(((Promotion) promotions.get(i)).amount);
                }
                promotionTotal = total;
            }
        }
    }

    public static BigDecimal getDeductionAmount() {
        if (GlobalConfig.deductionInfo == null || GlobalConfig.deductionInfo.promotionTotal == null) {
            // Zero when no deduction data exists or no promotion total was computed.
            return new BigDecimal("0");
        }
        return GlobalConfig.deductionInfo.promotionTotal;

    }

    public static BigDecimal getSelectedDeductionTotal() {
        BigDecimal selectedDeductionAmount = new BigDecimal("0");
        if (GlobalConfig.deductionInfo == null) {
            return selectedDeductionAmount;
        }
        // Only the first voucher is checked, and it counts only when marked selected.
        if (GlobalConfig.deductionInfo.vouchers != null && GlobalConfig.deductionInfo.vouchers.size() >= 1
                && ((CardCounter) GlobalConfig.deductionInfo.vouchers.get(0)).isSelected) {
            selectedDeductionAmount = selectedDeductionAmount.add(
                    ((CardCounter) GlobalConfig.deductionInfo.vouchers.get(0)).amount);
        }

        // The loop bound comes from CardCounter.getHongbaoCount() while the entries come from the
        // global hongbaos list; each selected entry's amount is added.
        for (int i = 0; i < CardCounter.getHongbaoCount(); i++) {
            if (((CardCounter) GlobalConfig.deductionInfo.hongbaos.get(i)).isSelected) {
                selectedDeductionAmount = selectedDeductionAmount.add(
                        ((CardCounter) GlobalConfig.deductionInfo.hongbaos.get(i)).amount);
            }
        }
        return selectedDeductionAmount;
    }
}
