package com.netease.publisher.base;

import android.app.Activity;

/**
 * The base of the publisher screens' presenters, which hold the screen's data for its activity.
 */
public abstract class BasePresenter {

    protected final Activity activity;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }
}
