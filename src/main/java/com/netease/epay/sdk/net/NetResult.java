/*
 * Copies a reply's retCode and retDesc into errorCode and errorMsg.
 */
package com.netease.epay.sdk.net;

/**
 * 请求结果: 错误码与描述
 */
public class NetResult {
    public String errorCode;
    public String errorMsg;

    public NetResult(BaseResponse response) {
        errorCode = response.retCode;
        errorMsg = response.retDesc;
    }
}
