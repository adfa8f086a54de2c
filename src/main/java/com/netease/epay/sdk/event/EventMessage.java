/*
 * Plain mutable holder whose fields all start as zero or null.
 */
package com.netease.epay.sdk.event;

/**
 * 页面间传递的失败消息
 */
public class EventMessage {
    public int fromPage;
    public int statusCode;
    public String message;
    public String description;
    public String code;
}
