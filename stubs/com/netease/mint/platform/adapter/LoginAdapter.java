// Stands in for the live SDK's login adapter: how the SDK asks the app about the signed-in user.
package com.netease.mint.platform.adapter;

public interface LoginAdapter {

    String getSessionId();

    String getNickName();

    String getAvatar();

    void clearSessionId();

    void beginLogin();
}
