package com.netease.luoboapi.utils;

import android.os.Build;

public class CpuInfo {

    /**
     * The device's preferred ABI, e.g. "armeabi-v7a" or "x86".
     */
    public static String getCpuAbi() {
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS[0];
        }
        return Build.CPU_ABI;
    }
}
