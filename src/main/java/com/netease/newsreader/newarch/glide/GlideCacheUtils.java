package com.netease.newsreader.newarch.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.netease.nr.base.activity.BaseApplication;

import java.io.File;

/**
 * The image cache's folder.
 */
public class GlideCacheUtils {

    /**
     * Makes Glide's disk cache folder if it is missing.
     */
    public static void ensureDiskCacheFolder() {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Drops the images Glide holds in memory; call on the main thread.
     */
    public static void clearMemoryCache() {
        Glide.get(BaseApplication.getInstance()).clearMemory();
    }

    /**
     * The file an image url is kept in once fetched, in the image cache folder.
     */
    public static File getCachedFile(String url) {
        File dir = new File(BaseApplication.getInstance().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    public static boolean isCached(String url) {
        return url != null && getCachedFile(url).exists();
    }
}
