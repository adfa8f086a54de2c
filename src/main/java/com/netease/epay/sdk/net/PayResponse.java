/*
 * Reads orderNo from a payment reply; it is empty when absent.
 */
package com.netease.epay.sdk.net;

/**
 * 支付类应答, 带订单号
 */
public class PayResponse extends BaseResponse {
    public String orderNo;

    public PayResponse(String response) {
        super(response);
        orderNo = json.optString("orderNo");
    }
}
