package com.netease.nr.biz.downloader;

import android.text.TextUtils;

/**
 * Rules of the downloader.
 */
public class DownloadUtils {

    /**
     * An http or https url can be kept in a file cache.
     */
    public static boolean isCacheable(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
