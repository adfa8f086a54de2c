package com.netease.nr.biz.pc.account.bean;

/**
 * The account and token a third-party login was exchanged for.
 */
public class ThirdLoginInfoBean {

    private String username;
    private String token;

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
