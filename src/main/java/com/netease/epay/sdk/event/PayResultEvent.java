/*
 * Immutable code and message pair, both fixed in the constructor.
 */
package com.netease.epay.sdk.event;

/**
 * 支付流程的结果码与描述
 */
public class PayResultEvent {
    public final String code;
    public final String msg;

    public PayResultEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
