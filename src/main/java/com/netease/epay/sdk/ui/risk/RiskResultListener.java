/*
 * Receives a risk check's JSON result, or notice that the user cancelled.
 */
package com.netease.epay.sdk.ui.risk;

import org.json.JSONObject;

public interface RiskResultListener {
    void onResult(JSONObject result);
    void onCancel();
}
