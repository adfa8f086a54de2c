/*
 * Reads the credited amount, and the timeDesc text into desc; each is empty when absent.
 */
package com.netease.epay.sdk.net;

/**
 * 充值卡充值应答: 到账金额与到账时间说明
 */
public class DepositResponse extends BaseResponse {
    public String amount;
    public String desc;

    public DepositResponse(String response) {
        super(response);
        amount = json.optString("amount");
        desc = json.optString("timeDesc");
    }
}
