/*
 * Reply for setting the password, with only BaseResponse's retCode and retDesc.
 */
package com.netease.epay.sdk.net;

/**
 * 设置支付密码的应答
 */
public class ResetPwdResponse extends BaseResponse {
    public ResetPwdResponse(String response) {
        super(response);
    }
}
