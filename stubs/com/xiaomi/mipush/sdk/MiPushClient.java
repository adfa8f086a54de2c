// Stands in for the Xiaomi push SDK's client: plain, no device here runs MIUI's push service.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {

    /**
     * Whether the system push service of MIUI should be used on this device.
     */
    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    private static String regId;

    /**
     * Registers the app with the push service; the device gets a new registration id.
     */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        regId = appId + "-" + UUID.randomUUID();
    }

    public static synchronized void unregisterPush(Context context) {
        regId = null;
    }

    /**
     * The registration id, or null when the app is not registered.
     */
    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
