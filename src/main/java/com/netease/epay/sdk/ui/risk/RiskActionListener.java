/*
 * Callbacks for a retry request and for an error message string.
 */
package com.netease.epay.sdk.ui.risk;

public interface RiskActionListener {
    void onRetry();
    void onMessage(String errorMsg);
}
