/*
 * Builds log tags by prefixing a class's simple name, giving NOS_LogUtil for this class.
 */
package com.netease.cloud.nos.android.util;

public final class LogUtil {

    private LogUtil() {
    }

    public static String getLogTag(Class<?> clazz) {
        return "NOS_" + clazz.getSimpleName();
    }
}
