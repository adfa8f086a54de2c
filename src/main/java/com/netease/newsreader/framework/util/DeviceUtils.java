/*
 * Gives the device maker's name as the Android build reports it.
 */
package com.netease.newsreader.framework.util;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
