/*
 * Lazily created singleton that holds weak references to flow pages, so finishAll can close them
 * together without keeping them alive.
 */
package com.netease.epay.sdk.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 记录 SDK 流程中打开的页面, 流程结束时一起关闭
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null)
            instance = new ActivityStack();
        return instance;
    }

    public void add(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }

    /**
     * Collected or already finishing pages are skipped, so a page added twice is finished once;
     * the list is then emptied.
     */
    public void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity a = ref.get();
            if (a != null && !a.isFinishing())
                a.finish();
        }
        activities.clear();
    }
}
