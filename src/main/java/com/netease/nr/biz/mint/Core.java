package com.netease.nr.biz.mint;

import android.content.Context;

import com.netease.nr.base.activity.BaseApplication;

/**
 * The application context the live SDK's adapters work with.
 */
public class Core {

    public static Context context() {
        return BaseApplication.getInstance();
    }
}
