/*
 * Callback contract through which a validation flow reports a refresh request, a pay result, a
 * fingerprint-switch change or a cancel.
 */
package com.netease.epay.sdk.ui.activity;

import com.netease.epay.sdk.event.FingerprintSwitchEvent;
import com.netease.epay.sdk.event.PayResultEvent;

public interface ValidateCallback {

    void onRefresh();

    void onPayResult(PayResultEvent event);

    void onFingerprintChanged(FingerprintSwitchEvent event);

    void onCancel();
}
