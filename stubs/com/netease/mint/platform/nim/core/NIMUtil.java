// Stands in for the live SDK's start of the NIM instant-messaging SDK (a chat service).
package com.netease.mint.platform.nim.core;

import android.app.Application;

public class NIMUtil {

    private static Application application;

    public static void initNIMSDK(Application app) {
        application = app;
    }

    public static boolean isInited() {
        return application != null;
    }
}
