package com.netease.nr.biz.mint;

import com.netease.nr.biz.pc.account.AccountModel;

/**
 * The session the app's requests carry.
 */
public class Transport {

    /**
     * The signed-in account's token, "" when nobody is signed in.
     */
    public static String getCookie() {
        return AccountModel.isLogged() ? AccountModel.getToken() : "";
    }
}
