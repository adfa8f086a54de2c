package com.netease.newsreader.newarch.ad;

import android.content.Context;
import android.text.TextUtils;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.nr.base.storage.StoragePaths;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

/**
 * Helpers of the ad prefetch.
 */
public class AdUtils {

    public static boolean isNetworkAvailable(Context context) {
        return ActivityChecker.isNetworkAvailable(context);
    }

    /**
     * An item is prefetched only when it has an id.
     */
    public static boolean checkPrefetch(String id, boolean isVideo) {
        return !TextUtils.isEmpty(id);
    }

    /**
     * The file an ad video is kept in: the ad video folder, named after the url's MD5. Empty when
     * the url is empty.
     */
    public static String getVideoCachePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            String name = String.format("%032x", new BigInteger(1, digest));
            return StoragePaths.getAdVideoDir() + File.separator + name + ".mp4";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Deletes the given video files.
     */
    public static void deleteExpiredVideos(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && new File(path).delete()) {
                AppSetup.info("NTESAdManager", "NR_AD: delete expired video: " + path);
            }
        }
    }
}
