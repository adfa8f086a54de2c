/*
 * Parses an order query reply into string fields, each empty when its key is absent.
 */
package com.netease.epay.sdk.net;

/**
 * 订单查询应答
 */
public class OrderInfoResponse extends BaseResponse {
    public String orderId;
    public String amount;
    public String fee;
    public String tradeType;
    public String status;
    public String createTime;
    public String bankInfo;
    public String remark;
    public String merchant;

    public OrderInfoResponse(String response) {
        super(response);
        orderId = json.optString("orderId");
        amount = json.optString("amount");
        fee = json.optString("fee");
        tradeType = json.optString("tradeType");
        status = json.optString("status");
        createTime = json.optString("createTime");
        bankInfo = json.optString("bankInfo");
        remark = json.optString("remark");
        merchant = json.optString("merchant");
    }

    public boolean isPaid() {
        // Needs both a successful reply and a status of exactly PAID; e.g. retCode 000000 with a
        // lowercase paid gives false, as does any failed reply.
        return isSuccess() && "PAID".equals(status);
    }
}
