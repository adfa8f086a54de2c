/*
 * Callbacks signalling that a risk step started or failed with a message.
 */
package com.netease.epay.sdk.ui.risk;

public interface RiskEventListener {
    void onStart();
    void onError(String errorMessage);
}
