/*
 * Receives a completed password and whether the user chose to save it.
 */
package com.netease.epay.sdk.ui.risk;

public interface PasswordListener {
    void submit(String psw, boolean isSavePsw);
}
