package com.netease.newsreader.newarch.media;

import android.os.Build;

/**
 * Whether this device can play live streams: the live player needs Android 4.1 or later.
 */
public class LivePlayerSupport {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
