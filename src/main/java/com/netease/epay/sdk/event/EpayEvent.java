/*
 * Immutable result code and message for the host.
 */
package com.netease.epay.sdk.event;

/**
 * 业务结束时发给宿主的结果(走默认总线)
 */
public class EpayEvent {
    public final String code;
    public final String msg;

    public EpayEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        // Only an exact match counts; a null code gives false.
        return "000000".equals(code);
    }
}
