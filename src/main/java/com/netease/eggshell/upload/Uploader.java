package com.netease.eggshell.upload;

/**
 * Sends one file at a time; the request's listener hears how it goes.
 */
public interface Uploader {

    void upload(Request request);

    /**
     * Stops the current file; its listener hears onCancel.
     */
    void cancel();
}
