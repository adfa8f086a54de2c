package com.netease.luoboapi.download;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.ResourceStore;
import com.netease.luoboapi.utils.StoreListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Unpacks a zip: a path, or a name for the zip of that name kept in ResourceStore's folder (as
 * "default.zip" for "default"). When there is none, the store listener gets an empty list.
 */
public class UnzipTask extends AsyncTask<String, Void, String> {

    private final UnzipListener unzipListener;
    private final StoreListener storeListener;

    public UnzipTask(UnzipListener unzipListener, StoreListener storeListener) {
        this.unzipListener = unzipListener;
        this.storeListener = storeListener;
    }

    @Override
    protected String doInBackground(String... params) {
        File zip = new File(params[0]);
        if (!zip.isFile() && AppHelper.getContext() != null) {
            zip = new File(ResourceStore.getDir(AppHelper.getContext(), "").getParentFile(), params[0] + ".zip");
        }
        if (!zip.isFile() || AppHelper.getContext() == null) {
            return null;
        }
        File dir = ResourceStore.getDir(AppHelper.getContext(), params[0]);
        try {
            ResourceStore.unzip(zip, dir);
            return dir.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.warn("unzip failed : " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String dir) {
        if (dir != null) {
            unzipListener.onUnzipCompleted(dir);
        } else if (storeListener != null) {
            storeListener.onImagesReady(new ArrayList<Bitmap[]>());
        }
    }
}
