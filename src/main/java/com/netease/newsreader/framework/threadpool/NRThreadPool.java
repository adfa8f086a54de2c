/*
 * Turns a plain Runnable, an NRRunnable or a ready NRTask into a Task at a chosen priority. Each
 * two-argument overload checks that the priority lies between Task.Priority.SHORT and VENTI (1 to
 * 3). It then calls setPriority and withParams, with no arguments, on the task and returns it. The
 * one-argument overloads pass NORMAL or the task's own priority, and return null instead of
 * throwing.
 */
package com.netease.newsreader.framework.threadpool;

import android.support.annotation.NonNull;

import com.netease.newsreader.framework.threadpool.base.Task;
import com.netease.newsreader.framework.threadpool.base.TaskException;

public class NRThreadPool {

    /**
     * Callers must expect null, since every exception or error is caught here.
     */
    public static Task runInBackground(@NonNull Runnable runnable) {
        try {
            return runInBackground(runnable, Task.Priority.NORMAL);
        } catch (TaskException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            // any other failure yields no task
            return null;
        }
    }

    public static Task runInBackground(@NonNull final Runnable runnable, int priority) throws TaskException {
        // Values outside 1..3, such as 0 or 4, are rejected before any task is built.
        if (priority < Task.Priority.SHORT || priority > Task.Priority.VENTI) {
            throw new TaskException("Runnable Priority Value from SHORT to VENTI");
        }

        // wrap the plain runnable into a task and start it
        return new NRTask() {

            @Override
            public void run() {
                runnable.run();
            }
        }.setPriority(priority).withParams();

    }

    public static Task runInBackground(@NonNull NRRunnable nrRunnable) {
        try {
            return runInBackground(nrRunnable, Task.Priority.NORMAL);
        } catch (TaskException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            // any other failure yields no task
            return null;
        }
    }

    public static Task runInBackground(@NonNull final NRRunnable nrRunnable, int priority) throws TaskException {
        if (priority < Task.Priority.SHORT || priority > Task.Priority.VENTI) {
            throw new TaskException("Runnable Priority Value from SHORT to VENTI");
        }

        // wrap the runnable into a task and start it
        return new NRTask() {

            @Override
            public void run() {
                nrRunnable.run();
            }
        }.setPriority(priority).withParams();

    }

    public static Task runNRTask(@NonNull NRTask nrTask) {
        try {
            // If the task carries an out-of-range priority, the IllegalArgumentException is caught
            // below and null is returned.
            return runNRTask(nrTask, nrTask.getPriority());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            // any other failure yields no task
            return null;
        }
    }

    public static Task runNRTask(@NonNull NRTask nrTask, int priority) {
        if (priority < Task.Priority.SHORT || priority > Task.Priority.VENTI) {
            throw new IllegalArgumentException("Runnable Priority Value from SHORT to VENTI");
        }
        // The caller's own task object is returned, so it can later be cancelled through it.
        nrTask.setPriority(priority).withParams();
        return nrTask;
    }

}
