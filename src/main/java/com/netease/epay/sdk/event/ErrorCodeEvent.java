/*
 * Mutable pair of a pass flag and the code of the checked step.
 */
package com.netease.epay.sdk.event;

/**
 * 一步校验的结果; code 说明是哪一步
 */
public class ErrorCodeEvent {
    public boolean success;
    public int code;

    public ErrorCodeEvent(boolean success, int code) {
        this.success = success;
        this.code = code;
    }
}
