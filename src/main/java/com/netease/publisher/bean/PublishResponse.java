package com.netease.publisher.bean;

/**
 * The publish server's answer; error code 0 is success.
 */
public class PublishResponse {

    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
