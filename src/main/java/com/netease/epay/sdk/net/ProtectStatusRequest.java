/*
 * Fetches the risk challenge for SdkState.action before password protection is enabled, and shows
 * the matching dialog. start sends the action with the token but without device info. The reply
 * closes the loading dialog and goes to onChallenge. On failure, a WalletPayManagerActivity host
 * is told through onProtectResult(false).
 */
package com.netease.epay.sdk.net;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.netease.epay.sdk.core.SdkState;
import com.netease.epay.sdk.ui.activity.WalletPayManagerActivity;
import com.netease.epay.sdk.ui.risk.RiskPasswordFragment;
import com.netease.epay.sdk.ui.risk.RiskTokenFragment;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 开启密码保护前取风控挑战(get_risk_challenge_info.htm): 将军令或密保卡, 由风控框按当前 action 的模式处理
 */
public class ProtectStatusRequest {
    final FragmentActivity activity;
    private BaseRequest request;

    public ProtectStatusRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public void start() {
        // action is read from SdkState at call time, and only the token is added; device info is
        // left out.
        request = new HttpTask(true, false).addParam("action", SdkState.action);
        request.startRequest("get_risk_challenge_info.htm", new IOnResponseListener() {
            @Override
            public void response(String response) {
                ActivityUtils.dismissLoading(activity);
                onChallenge(response);
            }
        });
    }

    void onChallenge(String response) {
        SimpleResponse resp = new SimpleResponse(response);
        if (!resp.isSuccess()) {
            ToastUtil.show(activity, resp.retDesc);
            if (activity instanceof WalletPayManagerActivity)
                ((WalletPayManagerActivity) activity).onProtectResult(false, resp.retDesc);
            return;
        }
        // 风控框按 mode 选择结果的去向
        SdkState.mode = SdkState.action;
        DialogFragment risk;
        // Only a riskType of exactly token chooses the token dialog; any other or missing value
        // shows the password dialog.
        if ("token".equals(resp.json.optString("riskType"))) {
            ArrayList<String> tokens = new ArrayList<String>();
            JSONArray array = resp.json.optJSONArray("tokens");
            // A missing tokens array gives an empty list; elements are read as strings in reply
            // order.
            for (int i = 0; array != null && i < array.length(); i++)
                tokens.add(array.optString(i));
            risk = RiskTokenFragment.newInstance(tokens);
        } else {
            risk = RiskPasswordFragment.newInstance();
        }
        risk.show(activity.getSupportFragmentManager(), "risk");
    }

    public void removeResponseListener() {
        // Safe to call before start. Afterwards the reply is dropped, so this request no longer
        // dismisses the loading dialog.
        if (request != null)
            request.removeResponseListener();
    }
}
