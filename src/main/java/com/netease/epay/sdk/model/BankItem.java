/*
 * Reads bankName and url from JSON; a null object leaves both null, and missing keys give empty
 * strings.
 */
package com.netease.epay.sdk.model;

import org.json.JSONObject;

/**
 * 支持的银行及其服务协议地址
 */
public class BankItem {
    public String name;
    public String url;

    public BankItem(JSONObject obj) {
        if (obj != null) {
            name = obj.optString("bankName");
            url = obj.optString("url");
        }
    }
}
