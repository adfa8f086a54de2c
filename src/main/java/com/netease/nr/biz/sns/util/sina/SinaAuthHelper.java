package com.netease.nr.biz.sns.util.sina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.nr.biz.sns.util.base.SnsLoginListener;
import com.netease.nr.biz.sns.util.base.SnsPresenter;
import com.sina.weibo.sdk.auth.SsoHandler;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Sina Weibo sign-in: the Weibo app's single sign-on, or its authorize page in a web view.
 */
public class SinaAuthHelper extends SnsPresenter {

    /**
     * Where the authorize page is loaded from.
     */
    public static String authorizeUrl = "https://api.weibo.com/oauth2/authorize";
    public static final String REDIRECT_URL = "weibo4andriod://AccountSettingActivity";

    private final SsoHandler ssoHandler = new SsoHandler();

    public SinaAuthHelper(Context context, SnsLoginListener listener) {
        super(context, "sina", listener);
    }

    /**
     * The answer comes back to the listener's onActivityResult when the listener is a fragment,
     * else to the activity's, and is handed to handleActivityResult.
     */
    @Override
    public SnsPresenter login() {
        Intent intent = ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Map<String, Object> map = new HashMap<String, Object>();
                for (String key : values.keySet()) {
                    map.put(key, values.get(key));
                }
                saveAuth(map);
            }

            @Override
            public void onCancel() {
            }
        });
        if (listener instanceof Fragment) {
            ((Fragment) listener).startActivityForResult(intent, SsoHandler.REQUEST_CODE_SSO_AUTH);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, SsoHandler.REQUEST_CODE_SSO_AUTH);
        }
        return this;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    protected String getAuthorizeUrl() {
        return authorizeUrl + "?redirect_uri=" + REDIRECT_URL + "&response_type=token&display=mobile";
    }

    @Override
    protected String getRedirectUrl() {
        return REDIRECT_URL;
    }
}
