package com.netease.newsreader.framework.threadpool.base;

public interface Task<Params> extends Runnable {

    /**
     * Returns a Task so calls can chain; NRThreadPool passes no params.
     */
    Task<Params> withParams(Params... params);

    long getTaskId();

    int getPriority();

    void cancel();

    /**
     * Priorities from SHORT (lowest) to VENTI (highest); a higher one starts first.
     */
    interface Priority {
        int SHORT = 1;
        int NORMAL = 2;
        int VENTI = 3;
    }
}
