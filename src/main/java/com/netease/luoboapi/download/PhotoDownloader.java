/*
 * Loads image frames from a source string and passes them to an attached host. attach stores the
 * host and at once calls download("default"). Strings starting with "http" go to downloadFile: it
 * reuses a directory that ResourceStore already holds, or else asks the host for write-storage
 * permission under code 11 before startDownload runs. Any other string is handed to UnzipTask.
 * Each task reports back through the listener methods, which lead through ResourceStore.fetch and
 * ImageLoadTask to host.showImages.
 */
package com.netease.luoboapi.download;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.PermissionRequest;
import com.netease.luoboapi.utils.ResourceStore;
import com.netease.luoboapi.utils.StoreListener;

import java.util.List;

public class PhotoDownloader implements DownloadListener, UnzipListener,
        StoreListener {

    private DownloadHost host;

    private String url;

    private Context getContext() {
        if (host == null) {
            return null;
        }
        return host.getContext();
    }

    private void downloadFile(String url) {
        String dir = ResourceStore.find(getContext(), url);
        if (!TextUtils.isEmpty(dir)) {
            LogUtils.print("has existed : " + dir);
            new ExistingFileTask(this, this).execute(dir);
        } else {
            // startDownload reads the url from this field, so it must be set before permission is
            // requested; when requestPermission returns false nothing starts here.
            this.url = url;
            if (host != null && host.requestPermission(11,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startDownload();
            }
        }
    }

    public void detach() {
        this.host = null;
    }

    public void attach(DownloadHost host) {
        this.host = host;
        download("default");
    }

    @Override
    public void onDownloadCompleted(String path) {
        LogUtils.print("download completed : " + path);
        // After detach the host is null, so the finished path is dropped and not fetched.
        if (host == null) {
            return;
        }

        ResourceStore.fetch(getContext(), path, this);
    }

    @Override
    public void onImagesReady(List<Bitmap[]> images) {
        if (host == null) {
            return;
        }

        host.showImages(images);
    }

    @PermissionRequest(value = 11)
    public void startDownload() {
        LogUtils.print("download begin : " + url);
        new Downloader().start(getContext(), url, this);
    }

    public void download(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("http")) {
            downloadFile(url);
        } else {
            new UnzipTask(this, this).execute(url);
        }
    }

    @Override
    public void onUnzipCompleted(String path) {
        LogUtils.print("unzip completed : " + path);
        new ImageLoadTask(this, this).execute(path);
    }
}
