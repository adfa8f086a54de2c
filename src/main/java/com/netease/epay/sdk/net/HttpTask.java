/*
 * Request that takes extra parameters through the chainable addParam. Add them before
 * startRequest, which serializes params; a JSONException is logged and that parameter is skipped.
 */
package com.netease.epay.sdk.net;

import com.netease.epay.sdk.util.LogUtil;

import org.json.JSONException;

/**
 * 可以附加业务参数的请求
 */
public class HttpTask extends BaseRequest {

    public HttpTask(boolean withToken, boolean withDevice) {
        super(withToken, withDevice);
    }

    public HttpTask addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            LogUtil.e("请求参数错误:" + key, e);
        }
        return this;
    }
}
