package com.netease.eggshell.upload;

import java.util.List;

/**
 * Hears an upload of UploadManager, by its key. Progress counts 1000 a file.
 */
public interface UploadListener {

    void onStart(String key);

    void onProgress(String key, long current, long total);

    /**
     * @param urls the addresses of the uploaded files, in the order given
     */
    void onComplete(String key, List<String> urls);

    void onError(String key, String error);

    void onPause(String key);

    void onStop(String key);
}
