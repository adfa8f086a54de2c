package com.netease.util.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * "Green" builds are those made for channels that allow no ads: always (GREEN_CHANNEL) or in the
 * first week after install (FIRST_WEEK_GREEN), as the build's manifest meta-data says.
 */
public class ChannelUtils {

    public static boolean isGreenChannel(Context context) {
        return getFlag(context, "GREEN_CHANNEL");
    }

    public static boolean isFirstWeekGreen(Context context) {
        return getFlag(context, "FIRST_WEEK_GREEN");
    }

    /**
     * Builds for Google Play (meta-data GOOGLE_PLAY) update through the store.
     */
    public static boolean isGooglePlay(Context context) {
        return getFlag(context, "GOOGLE_PLAY");
    }

    /**
     * The news push runs on the vendor push services, which Google Play builds leave out.
     */
    public static boolean isNewsPushSupported(Context context) {
        return !isGooglePlay(context);
    }

    private static boolean getFlag(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
