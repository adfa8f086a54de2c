package com.netease.luoboapi.utils;

import android.graphics.Bitmap;

import java.util.List;

public interface StoreListener {

    /**
     * One array a picture set: the pictures of a folder, or a single picture.
     */
    void onImagesReady(List<Bitmap[]> images);
}
