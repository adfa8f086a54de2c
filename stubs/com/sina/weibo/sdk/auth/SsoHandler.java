// Stands in for the Weibo SDK's single sign-on, which asks the Weibo app for a token and reads its answer.
package com.sina.weibo.sdk.auth;

import android.app.Activity;
import android.content.Intent;

public class SsoHandler {

    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private WeiboAuthListener listener;

    /**
     * The intent to start for REQUEST_CODE_SSO_AUTH; the answer goes to authorizeCallBack.
     */
    public Intent authorize(WeiboAuthListener listener) {
        this.listener = listener;
        return new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity");
    }

    /**
     * An OK answer carrying an access_token completes; any other answer to the request cancels.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
    }
}
