/*
 * Base reply parser: keeps the parsed json for subclasses and reads retCode and retDesc.
 */
package com.netease.epay.sdk.net;

import org.json.JSONObject;

/**
 * 接口应答: retCode 为 000000 表示成功
 */
public class BaseResponse {
    public String retCode;
    public String retDesc;
    /** 应答 JSON; 无法解析时为空对象 */
    protected JSONObject json;

    public BaseResponse(String response) {
        try {
            json = new JSONObject(response);
        } catch (Exception e) {
            json = new JSONObject();
        }
        // Unparsable or empty text leaves json empty, so retCode becomes -1 and isSuccess is
        // false; only exactly 000000 counts as success.
        retCode = json.optString("retCode", "-1");
        retDesc = json.optString("retDesc", "网络异常，请稍后重试");
    }

    public boolean isSuccess() {
        return "000000".equals(retCode);
    }
}
