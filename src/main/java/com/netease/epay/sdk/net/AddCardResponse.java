/*
 * Parses the supported-bank reply: the needVerify and supportAllBanks flags, and the bankList
 * array, each element of which is read twice.
 */
package com.netease.epay.sdk.net;

import com.netease.epay.sdk.model.BankItem;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 支持银行查询应答: 可选银行, 银行服务协议, 是否需要校验身份
 */
public class AddCardResponse extends BaseResponse {
    public boolean needVerify;
    public boolean supportAllBanks;
    public ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
    public ArrayList banks = new ArrayList();

    public AddCardResponse(String response) {
        super(response);
        needVerify = json.optBoolean("needVerify");
        supportAllBanks = json.optBoolean("supportAllBanks");
        JSONArray list = json.optJSONArray("bankList");
        // Each element goes into both bankList (BankInfo) and banks (BankItem), so both lists
        // share length and order; a missing array leaves both empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            bankList.add(new BankInfo(list.optJSONObject(i)));
            banks.add(new BankItem(list.optJSONObject(i)));
        }
    }
}
