package com.netease.nr.base.res;

import android.content.Context;

/**
 * The texts of the app, read from its resources.
 */
public class ResStringManager {

    private static final ResStringManager INSTANCE = new ResStringManager();

    public static ResStringManager getInstance() {
        return INSTANCE;
    }

    public String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
