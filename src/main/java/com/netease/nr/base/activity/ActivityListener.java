/*
 * Callback pair that receives the Activity when it is shown or hidden.
 */
package com.netease.nr.base.activity;

import android.app.Activity;

/**
 * activity监听
 */
public interface ActivityListener {

    void onActivityShown(Activity activity);

    void onActivityHidden(Activity activity);

}
