/*
 * Keeps one shared manager, registered for an application's activity lifecycle callbacks, that
 * forwards only started and stopped events to its listeners as shown and hidden. getInstance must
 * be called with the application before any event can arrive, and a listener added later hears
 * only later events.
 */
package com.netease.nr.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when an activity of the app becomes visible (started) or hidden (stopped).
 */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleManager sInstance;

    /**
     * The copy-on-write list lets listeners be added during delivery; the loop already running
     * keeps its snapshot and skips the new one.
     */
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;

    /**
     * The manager follows the application it is given last.
     */
    public static synchronized ActivityLifecycleManager getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new ActivityLifecycleManager();
        }
        // Passing the same application again skips registering, so each listener is not told of an
        // event twice.
        if (sInstance.application != application) {
            sInstance.application = application;
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public void addListener(ActivityListener listener) {
        // Adding null, or a listener already present, does nothing.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onActivityShown(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onActivityHidden(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
