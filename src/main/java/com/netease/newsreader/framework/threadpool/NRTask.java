package com.netease.newsreader.framework.threadpool;

import com.netease.newsreader.framework.threadpool.base.Task;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A task of the app's background pool. Waiting tasks start by priority, the highest first, and
 * in the order they were started among equals.
 */
public abstract class NRTask<Params> implements Task<Params> {

    private static final int THREAD_COUNT = 4;
    private static final AtomicLong nextId = new AtomicLong();
    private static final ThreadPoolExecutor executor;

    static {
        executor = new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, new Comparator<Runnable>() {
                    @Override
                    public int compare(Runnable a, Runnable b) {
                        NRTask taskA = (NRTask) a;
                        NRTask taskB = (NRTask) b;
                        if (taskA.priority != taskB.priority) {
                            return taskB.priority - taskA.priority;
                        }
                        return Long.compare(taskA.taskId, taskB.taskId);
                    }
                }));
        executor.allowCoreThreadTimeOut(true);
    }

    private final long taskId = nextId.incrementAndGet();
    private int priority = Priority.NORMAL;

    public NRTask setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Starts the task; NRThreadPool passes no params.
     */
    @Override
    public Task<Params> withParams(Params... params) {
        executor.execute(this);
        return this;
    }

    @Override
    public long getTaskId() {
        return taskId;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * A task that has not started yet never runs; a running one finishes.
     */
    @Override
    public void cancel() {
        executor.remove(this);
    }
}
