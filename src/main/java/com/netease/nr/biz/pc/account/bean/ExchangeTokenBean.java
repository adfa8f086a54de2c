package com.netease.nr.biz.pc.account.bean;

/**
 * The sign-in server's answer to a token exchange: retCode "200" with the encrypted login info.
 */
public class ExchangeTokenBean {

    private String retCode;
    private String result;

    public String getRetCode() {
        return retCode;
    }

    public String getResult() {
        return result;
    }
}
