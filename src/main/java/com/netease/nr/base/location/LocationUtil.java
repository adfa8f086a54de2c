/*
 * Wraps a location requester behind one entry point: requestLocation either starts a locate now or
 * posts one to run after a delay, and each call that isn't skipped re-arms a 30-second timer that
 * calls stopLocation. Results reach every registered LocationCallback through
 * notifyLocationCallback, as null when the context check fails. Registration, removal and
 * notification all lock the same callback list.
 */
package com.netease.nr.base.location;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.nr.base.util.location.impl.LocationRequester;

/**
 * 统一的定位入口，负责处理位置的获取与通知
 */
public class LocationUtil {

    /**
     * A Handler built with no Looper argument binds to the constructing thread's looper, so both
     * runnables run on that thread.
     */
    private final Handler handler = new Handler();
    private final Runnable locateRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing 0 sends the delayed locate through the same isLocating check and context
            // check as an immediate one.
            requestLocation(0);
        }
    };
    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopLocation();
        }
    };
    private final List<LocationCallback> callbacks = new ArrayList<>();
    private Context context;
    private LocationRequester requester;

    public LocationUtil(Context context) {
        // Only the application context is stored, so the context passed in is not kept.
        this.context = context.getApplicationContext();
        requester = new LocationRequester();
    }

    public void requestLocation() {
        requestLocation(0L);
    }

    public void requestLocation(long delay) {
        // A call during an active locate returns before touching either runnable, so neither a
        // pending delay nor the stop timer is reset.
        if (requester.isLocating()) {
            return;
        }
        if (delay <= 0L) {
            // An immediate request replaces a pending delayed one: requestLocation(5000) followed
            // by requestLocation(0) runs one locate now and none 5 s later.
            handler.removeCallbacks(locateRunnable);
            if (ActivityChecker.isAvailable(context)) {
                requester.requestLocation(new LocationRequester.OnLocateFinishListener() {
                    @Override
                    public void onLocateFinish(NRLocation nrLocation) {
                        // A failed locate reaches the callbacks as null.
                        notifyLocationCallback(nrLocation);
                    }
                });
            } else {
                notifyLocationCallback(null);
            }
        } else {
            // The delayed locate re-arms the stop timer when it starts, so it too gets 30 s.
            handler.postDelayed(locateRunnable, delay);
        }
        // 定位最多持续 30 秒
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, 30000L);
    }

    public void stopLocation() {
        if (requester != null) {
            requester.stopLocation();
        }
    }

    /**
     * Duplicates are allowed, so a callback registered twice is notified twice and needs two
     * unregister calls, because removal stops after the first match.
     */
    public void registerOnLocationCallBack(final LocationCallback callback) {
        synchronized (callbacks) {
            if (callback != null) {
                callbacks.add(callback);
            }
        }
    }

    public void unregisterOnLocationCallBack(final LocationCallback callback) {
        synchronized (callbacks) {
            if (callback != null && callbacks.contains(callback)) {
                for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); ) {
                    LocationCallback value = (LocationCallback) iterator.next();
                    if (callback.equals(value)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Callbacks run on a copy of the list while the lock is held; the lock is reentrant, so a
     * callback may register or unregister on the same thread without a
     * ConcurrentModificationException.
     */
    private void notifyLocationCallback(final NRLocation location) {
        synchronized (callbacks) {
            List<LocationCallback> old = new ArrayList<>();
            old.addAll(callbacks);
            for (LocationCallback callback : old) {
                if (callback != null) {
                    callback.onLocationChanged(location);
                }
            }
        }
    }

}
