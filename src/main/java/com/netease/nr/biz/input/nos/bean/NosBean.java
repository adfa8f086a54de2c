package com.netease.nr.biz.input.nos.bean;

/**
 * The upload server's answer: where the uploaded file can be fetched.
 */
public class NosBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
