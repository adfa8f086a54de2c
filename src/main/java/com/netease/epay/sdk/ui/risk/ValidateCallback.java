/*
 * Outcomes of a validation step: confirm, choose a bank by code, or cancel.
 */
package com.netease.epay.sdk.ui.risk;

public interface ValidateCallback {

    void onConfirm();

    void onSelect(String bankCode);

    void onCancel();
}
