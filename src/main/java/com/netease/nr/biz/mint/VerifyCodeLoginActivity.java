package com.netease.nr.biz.mint;

import android.app.Activity;
import android.os.Bundle;

import com.netease.nr.biz.pc.account.AccountModel;

/**
 * Sign-in asked for by the live SDK: opens the app's sign-in page and closes.
 */
public class VerifyCodeLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountModel.gotoLogin(this, (Bundle) null);
        finish();
    }
}
