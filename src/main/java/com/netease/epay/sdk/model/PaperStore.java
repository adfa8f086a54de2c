/*
 * Voucher helpers. parseVouchers reuses the red-packet parser CardCounter.parseHongbaos. count
 * returns the size of GlobalConfig.deductionInfo.vouchers, or 0 when either of them is null.
 */
package com.netease.epay.sdk.model;

import com.netease.epay.sdk.core.GlobalConfig;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 代金券; 与红包同一结构, 元素为 CardCounter
 */
public class PaperStore {

    public static ArrayList parseVouchers(JSONArray array) {
        return CardCounter.parseHongbaos(array);
    }

    public static int count() {
        if (GlobalConfig.deductionInfo == null || GlobalConfig.deductionInfo.vouchers == null)
            return 0;
        return GlobalConfig.deductionInfo.vouchers.size();
    }
}
