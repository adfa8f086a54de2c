/*
 * Reads values from the app's manifest meta-data. Any lookup failure, missing bundle, null key or
 * absent entry yields the default. Non-string values come back as String.valueOf text, so an
 * integer 5 becomes 5.
 */
package cn.jiguang.push.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

final class ContextUtils {

    private ContextUtils() {
    }

    static String getMetaData(Context context, String key) {
        // Null when the key is absent.
        return getMetaData(context, key, null);
    }

    // The manifest's <meta-data> value under key, or the default.
    static String getMetaData(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Checking for a null entry makes an absent key fall through to the default instead of
            // returning null as text.
            if (metaData != null && key != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }
}
