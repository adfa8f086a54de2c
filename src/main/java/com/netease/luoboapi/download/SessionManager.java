package com.netease.luoboapi.download;

import android.app.Activity;
import android.content.Context;

import com.netease.luoboapi.entity.UserAccount;
import com.netease.luoboapi.listener.RoomListener;
import com.netease.luoboapi.utils.LogUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the room's user in to the live server, with the host's URS id and token or anonymously,
 * and tells the room (the activity, a RoomListener) the outcome.
 */
public class SessionManager {

    private RoomListener listener;

    public SessionManager(Activity activity) {
        if (activity instanceof RoomListener) {
            listener = (RoomListener) activity;
        }
    }

    public void loginAnonymously() {
        login("", "");
    }

    public void login(final String ursId, final String ursToken) {
        Map<String, String> params = new HashMap<>();
        params.put("urs_id", ursId);
        params.put("urs_token", ursToken);
        params.put("login_key", UserAccount.getLoginKey());
        LiveApi.post("/login", params, new LiveApi.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                UserAccount.setSession(ursId, ursToken, result.optString("session_token"));
                UserAccount.setUserId(result.optString("user_id"));
                LogUtils.info("login as " + UserAccount.getUserId());
                if (listener != null) {
                    listener.registerLoginListener();
                    listener.refreshState();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    // The server's refusal text, or null (the default message) when it could not be
                    // reached.
                    listener.onUserInfoFailed(msg);
                }
            }
        });
    }

    public String getSession() {
        return UserAccount.getSessionToken();
    }

    public void release(Context context) {
        listener = null;
    }
}
