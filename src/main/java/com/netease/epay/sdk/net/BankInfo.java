/*
 * Holds a bank's id, code and name.
 */
package com.netease.epay.sdk.net;

import org.json.JSONObject;

/**
 * 银行: 编号与名称
 */
public class BankInfo {
    public String bankId;
    public String bankCode;
    public String bankName;

    public BankInfo(String bankId, String bankName) {
        this.bankId = bankId;
        this.bankCode = bankId;
        this.bankName = bankName;
    }

    public BankInfo(JSONObject obj) {
        this(obj.optString("bankId"), obj.optString("bankName"));
        // bankCode falls back to bankId when the JSON has no bankCode, e.g. bankId A with no
        // bankCode gives bankCode A.
        bankCode = obj.optString("bankCode", bankId);
    }
}
