package com.netease.util.sysinfo;

import android.app.Activity;

/**
 * Colours the status bar of a screen.
 */
public class SystemBarTintHelper {

    private final Activity activity;

    public SystemBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setTintColor(int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
