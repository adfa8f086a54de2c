package com.netease.luoboapi.download;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * The screen that shows what a PhotoDownloader loads.
 */
public interface DownloadHost {

    Context getContext();

    /**
     * @return true when the permission is held and the work can go on at once; otherwise the host
     * asks for it and calls back the method annotated with the request code once granted
     */
    boolean requestPermission(int requestCode, String permission);

    void showImages(List<Bitmap[]> images);
}
