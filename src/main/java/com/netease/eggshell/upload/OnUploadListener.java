package com.netease.eggshell.upload;

/**
 * Hears one upload of UploadManager.upload: the progress, then the addresses (comma-separated,
 * in the order given) or the error.
 */
public interface OnUploadListener {

    void onFailure(String message);

    void onProgress(long progress, long total);

    void onSuccess(String result);
}
