/*
 * An immutable pair of account id and token from a login, which the room uses to log in again when
 * the session expires.
 */
package com.netease.luoboapi.listener;

public class LoginSuccessToken {

    private final String ursId;
    private final String ursToken;

    public LoginSuccessToken(String ursId, String ursToken) {
        this.ursId = ursId;
        this.ursToken = ursToken;
    }

    public String getUrsId() {
        return ursId;
    }

    public String getUrsToken() {
        return ursToken;
    }
}
