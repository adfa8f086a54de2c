package com.netease.luoboapi.listener;

/**
 * What the session and the room controller tell the room screen.
 */
public interface RoomListener {

    /**
     * The user or the video changed: the screen shows the page of the video's state.
     */
    void refreshState();

    /**
     * The video was loaded: the player takes its address.
     */
    void refreshPlayer();

    void startPlayback(String url, int channelCount);

    void switchStream(int code, String url, String msg);

    void onUserInfoFailed(String forbiddenInfo);

    void showErrorDialog(String msg);

    /**
     * The session expired: log in again with the token.
     */
    void onLoginSuccess(LoginSuccessToken loginSuccessToken);

    void registerLoginListener();
}
