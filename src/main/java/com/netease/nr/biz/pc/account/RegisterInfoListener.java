package com.netease.nr.biz.pc.account;

/**
 * Hears the account name of a new registration.
 */
public interface RegisterInfoListener {

    void onRegisterInfo(String username);
}
