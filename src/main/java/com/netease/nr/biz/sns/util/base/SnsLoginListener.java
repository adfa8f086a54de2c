package com.netease.nr.biz.sns.util.base;

/**
 * Hears the end of a successful SNS authorization, with the SNS type.
 */
public interface SnsLoginListener {

    void onAuthDone(String snsType);
}
