/*
 * Reads the active network from ConnectivityManager to report whether a connection is up and
 * whether it is mobile.
 */
package com.netease.luoboapi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network yields null, which both callers treat as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 for wifi (or no network), 1 for a mobile network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Any other connected type, such as ethernet, also returns 0.
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        return 0;
    }
}
