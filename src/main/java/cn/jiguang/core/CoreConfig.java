package cn.jiguang.core;

import android.content.Context;

/**
 * The SDK's process-wide settings, set by whoever starts it.
 */
public final class CoreConfig {
    public static Context appContext;
    public static String appKey;
    public static boolean networkJobScheduled = false;
    public static boolean serviceInMainProcess = false;
    public static String wakeLockTagPrefix = "";

    private CoreConfig() {
    }
}
