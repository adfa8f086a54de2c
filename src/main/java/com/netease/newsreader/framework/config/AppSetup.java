package com.netease.newsreader.framework.config;

import android.content.pm.ApplicationInfo;

/**
 * The app's package name and info, as FrameworkManager.init hands them on.
 */
public class AppSetup {

    private static String packageName;
    private static ApplicationInfo appInfo;

    public static void setPackageName(String packageName) {
        AppSetup.packageName = packageName;
    }

    public static void setAppInfo(ApplicationInfo appInfo) {
        AppSetup.appInfo = appInfo;
    }
}
