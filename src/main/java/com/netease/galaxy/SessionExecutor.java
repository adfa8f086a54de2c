/*
 * Runs tasks one after another, in posting order, on a single lazily created HandlerThread named
 * galaxy-session. getWorker is synchronized so concurrent callers share one worker, and it
 * replaces a worker whose thread has died.
 */
package com.netease.galaxy;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One worker thread runs every SessionManager task in order.
 */
class SessionExecutor {
    private static Worker worker;

    static synchronized Worker getWorker() {
        if (worker == null || !worker.isAlive()) {
            worker = new Worker();
        }
        return worker;
    }

    static void execute(Runnable task) {
        getWorker().getHandler().post(task);
    }

    static class Worker extends HandlerThread {
        private final Handler handler;

        Worker() {
            super("galaxy-session");
            // The thread starts before getLooper, which waits until the looper exists, so the
            // handler is bound to this thread.
            start();
            handler = new Handler(getLooper());
        }

        Handler getHandler() {
            return handler;
        }
    }
}
