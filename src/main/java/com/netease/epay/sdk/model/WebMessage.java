package com.netease.epay.sdk.model;

import org.json.JSONObject;

/**
 * H5 页面通过 prompt 发来的命令 {cmd, params}
 */
public class WebMessage {
    public JSONObject json;

    public WebMessage(JSONObject json) {
        this.json = json;
    }
}
