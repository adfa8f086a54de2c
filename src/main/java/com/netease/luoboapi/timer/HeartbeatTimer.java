/*
 * A one-shot timeout on the main looper. start marks the timer started and arms it, and resume
 * re-arms it from now, dropping any expiry still pending. When it expires, resumed becomes false
 * while started stays true, then the listener runs. cancel clears both flags along with the
 * pending expiry.
 */
package com.netease.luoboapi.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the listener once the timeout passes while counting; resume counts the timeout again from
 * now.
 */
public class HeartbeatTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long timeout;
    private Runnable listener;
    private boolean started;
    private boolean resumed;

    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            // Cleared before the listener runs, so a listener that calls resume leaves resumed
            // true.
            resumed = false;
            if (listener != null) {
                listener.run();
            }
        }
    };

    public HeartbeatTimer(long timeout) {
        this.timeout = timeout;
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        resume();
    }

    public boolean isResumed() {
        return resumed;
    }

    public void resume() {
        // Removing first means only the latest resume can fire.
        handler.removeCallbacks(expire);
        resumed = true;
        handler.postDelayed(expire, timeout);
    }

    public void cancel() {
        handler.removeCallbacks(expire);
        started = false;
        resumed = false;
    }
}
