package com.netease.newsreader.newarch.ad.preview;

import android.text.TextUtils;

/**
 * Holds one ad preview: the url of an ad to preview at a place (category and location), given to
 * the next request of that place.
 */
public class AdPreviewHelper {

    private static String previewCategory;
    private static String previewLocation;
    private static String previewUrl;

    public static synchronized void setPreview(String category, String location, String url) {
        previewCategory = category;
        previewLocation = location;
        previewUrl = url;
    }

    /**
     * The preview url for this place, or null.
     */
    public static synchronized String getPreviewUrl(String category, String location) {
        if (TextUtils.equals(category, previewCategory) && TextUtils.equals(location, previewLocation)) {
            return previewUrl;
        }
        return null;
    }

    public static synchronized void clearPreview() {
        previewCategory = null;
        previewLocation = null;
        previewUrl = null;
    }
}
