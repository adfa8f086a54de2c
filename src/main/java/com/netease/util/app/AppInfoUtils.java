package com.netease.util.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build facts the package carries in its manifest meta-data.
 */
public class AppInfoUtils {

    private static final String META_CHANNEL = "CHANNEL";
    private static final String META_PATCH_BUILD_ID = "PATCH_BUILD_ID";

    public static String getChannelId(Context context) {
        return getMetaData(context, META_CHANNEL);
    }

    /**
     * Only a build put on a device by its maker has one; this build has none.
     */
    public static String getPreInstallChannelId() {
        return null;
    }

    public static String getPatchBuildId(Context context) {
        return getMetaData(context, META_PATCH_BUILD_ID);
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
