/*
 * Parses an account detail reply into public fields once, in the constructor, after BaseResponse
 * has turned the text into json.
 */
package com.netease.epay.sdk.net;

import android.app.Activity;

import com.netease.epay.sdk.model.BalanceInfo;
import com.netease.epay.sdk.model.FingerprintPayConfig;

/**
 * 账户信息应答
 */
public class AccountDetailResponse extends BaseResponse {
    public BalanceInfo balance;
    public String accountName;
    public String mobile;
    public String realName;
    public boolean shortPwdSet;
    public boolean payPwdSet;
    public boolean identityVerified;
    public boolean cardBound;
    public String accountStatus;
    public String cardInfo;
    public FingerprintPayConfig fingerprintConfig;

    public AccountDetailResponse(String response, Activity activity) {
        super(response);
        // balance and fingerprintConfig are built from optJSONObject, so they receive null when
        // the key is missing; the activity is passed on to FingerprintPayConfig.
        balance = new BalanceInfo(json.optJSONObject("balance"));
        // Missing string keys read as empty strings and missing boolean keys as false, so a failed
        // reply gives blank fields rather than exceptions.
        accountName = json.optString("accountName");
        mobile = json.optString("mobile");
        realName = json.optString("realName");
        shortPwdSet = json.optBoolean("shortPwdSet");
        payPwdSet = json.optBoolean("payPwdSet");
        identityVerified = json.optBoolean("identityVerified");
        cardBound = json.optBoolean("cardBound");
        accountStatus = json.optString("accountStatus");
        cardInfo = json.optString("cardInfo");
        fingerprintConfig = new FingerprintPayConfig(json.optJSONObject("fingerprintPayInfo"), activity, true);
    }
}
