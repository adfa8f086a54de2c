/*
 * Waits a given time on a background thread, then on the UI thread marks completion and calls the
 * callback.
 */
package com.netease.epay.sdk.util;

import android.os.AsyncTask;

/**
 * @description 异步延迟操作, 延迟结束后回调
 */
public class DelayedTask extends AsyncTask<Void, Void, Void> {
    /**
     * Static, so every instance shares it. Each run clears it when its background work starts and
     * sets it when it posts, so overlapping tasks overwrite each other's value.
     */
    public static boolean finished = false;
    private final int delayMillis;
    private final ActivityCallback callback;

    public DelayedTask(int delayMillis, ActivityCallback callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        finished = false;
        try {
            // An interrupted sleep ends early. onPostExecute still runs unless the task was
            // cancelled.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        finished = true;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
