/*
 * Reports a bind or unbind outcome. result is only readable through getResult, and
 * AddCardRiskClosure puts the new card's quickPayId there.
 */
package com.netease.epay.sdk.event;

/**
 * 绑卡或解绑的结果
 */
public class BindCardEvent {
    public boolean isBind;
    public boolean success;
    public String message;
    private String result;

    public BindCardEvent(boolean isBind, boolean success, String message, String result) {
        this.isBind = isBind;
        this.success = success;
        this.message = message;
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
