package com.netease.nr.biz.mint;

import com.netease.newsreader.newarch.glide.RequestManagerProvider;

/**
 * Shared parts the live SDK may ask the app to release.
 */
public class Common {

    private static final Common instance = new Common();
    private final ImageCache imageCache = new ImageCache();

    public static Common get() {
        return instance;
    }

    public ImageCache imageCache() {
        return imageCache;
    }

    /**
     * The images kept in memory.
     */
    public static class ImageCache {

        /**
         * Frees the kept bitmaps.
         */
        public void destroy() {
            RequestManagerProvider.getBitmapPool(Core.context()).clearMemory();
        }
    }
}
