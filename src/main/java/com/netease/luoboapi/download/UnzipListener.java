/*
 * The callback that is handed the folder a zip was unpacked into.
 */
package com.netease.luoboapi.download;

public interface UnzipListener {

    void onUnzipCompleted(String path);
}
