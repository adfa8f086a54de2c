package com.netease.luoboapi.download;

public interface DownloadListener {

    /**
     * @param path the downloaded file, or null when the download failed
     */
    void onDownloadCompleted(String path);
}
