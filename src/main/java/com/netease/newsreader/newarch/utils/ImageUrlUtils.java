package com.netease.newsreader.newarch.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Image urls asking the image server for a size.
 */
public class ImageUrlUtils {

    /**
     * The url with "imageView&thumbnail=WxH" asked of the server; an empty url stays empty.
     */
    public static String resize(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("imageView", "")
                .appendQueryParameter("thumbnail", width + "x" + height).build().toString();
    }
}
