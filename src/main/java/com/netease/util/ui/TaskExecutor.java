/*
 * Holds one shared instance that passes a drawable to a view's background setter.
 */
package com.netease.util.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View chores that differ between Android versions.
 */
public class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void setBackground(View view, Drawable drawable) {
        // The view is used as given, so a null view throws here.
        view.setBackground(drawable);
    }
}
