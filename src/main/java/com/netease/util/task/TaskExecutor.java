package com.netease.util.task;

import android.os.AsyncTask;

/**
 * Runs the app's background tasks side by side on the shared pool.
 */
public class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    @SafeVarargs
    public final <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
