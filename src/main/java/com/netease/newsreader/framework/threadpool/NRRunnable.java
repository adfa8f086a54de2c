package com.netease.newsreader.framework.threadpool;

/**
 * Work for NRThreadPool.runInBackground.
 */
public interface NRRunnable {

    void run();
}
