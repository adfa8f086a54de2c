package com.netease.newsreader.framework.threadpool.base;

/**
 * A task that cannot be started, such as one with a priority out of range.
 */
public class TaskException extends Exception {

    public TaskException(String message) {
        super(message);
    }
}
