/*
 * A read-only holder for the sent post's code, message and posted ImageTextMsg; it has no setters.
 */
package com.netease.luoboapi.entity;

import com.netease.luoboapi.socket.entity.ImageTextMsg;

/**
 * The server's answer to a sent post.
 */
public class SendTuwenHTTPBean {

    private int code;
    private String msg;
    private ImageTextMsg data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ImageTextMsg getData() {
        return data;
    }
}
