package com.netease.luoboapi.listener;

/**
 * Told by the host app when its user logs in.
 */
public interface LoginStateListener {

    enum ErrorCode {
        SUCCESS, HAVE_NO_NETWORK, FAILED
    }

    void onLogin(ErrorCode errorCode, LoginSuccessToken loginSuccessToken);
}
