/*
 * Decides a challenge reply. Success hands the parsed JSON to the dialog; failure shows retDesc
 * and refills the prompts from the reply's tokens array.
 */
package com.netease.epay.sdk.closure;

import com.netease.epay.sdk.net.SimpleResponse;
import com.netease.epay.sdk.ui.risk.RiskFragment;
import com.netease.epay.sdk.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 风控校验应答: 通过交给风控页的结果处理, 未通过时提示并换上新的提示位
 */
class RiskReply {
    static void handle(RiskFragment fragment, String response) {
        SimpleResponse resp = new SimpleResponse(response);
        JSONObject json;
        try {
            // The reply is parsed a second time for its data. Unparseable text becomes an empty
            // object, so success delivers {} and failure finds no tokens.
            json = new JSONObject(response);
        } catch (Exception e) {
            json = new JSONObject();
        }
        if (resp.isSuccess()) {
            fragment.deliverResult(json);
        } else {
            ToastUtil.show(fragment.getActivity(), resp.retDesc);
            ArrayList<String> tokens = null;
            JSONArray array = json.optJSONArray("tokens");
            if (array != null) {
                tokens = new ArrayList<String>();
                for (int i = 0; i < array.length(); i++)
                    tokens.add(array.optString(i));
            }
            // Passes null, not an empty list, when the reply has no tokens array.
            fragment.fillTokens(tokens);
        }
    }
}
