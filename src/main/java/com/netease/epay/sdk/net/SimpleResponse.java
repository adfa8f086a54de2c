/*
 * Reply used when only retCode and retDesc matter.
 */
package com.netease.epay.sdk.net;

/**
 * 只有结果码与描述的应答
 */
public class SimpleResponse extends BaseResponse {
    public SimpleResponse(String response) {
        super(response);
    }
}
