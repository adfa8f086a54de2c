/*
 * Contract that each checkout payment option offers to the UI.
 */
package com.netease.epay.sdk.ui.pay;

/**
 * 收银台的一种支付方式
 */
public interface PayMethod {
    boolean isAvailable();

    String getDisplayAmount();

    String getDisplayMessage();

    String getTypeName();
}
