package com.netease.newsreader.framework.threadpool.base;

public interface Task<Params> extends Runnable {

    /**
     * Returns a Task so calls can chain; NRThreadPool passes no params.
     */
    Task<Params> withParams(Params... params);

    long getTaskId();

    int getPriority();

    void cancel();
}
