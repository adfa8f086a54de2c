/*
 * Checks route URIs and reads their action, which is the URI host.
 */
package com.netease.newsreader.framework.event.route;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Route URIs have the form scheme://action/...?query.
 */
public class URIUtil {

    public static boolean verifyNewsUri(Uri uri) {
        return uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getScheme())
                && !TextUtils.isEmpty(uri.getHost());
    }

    public static String getUriAction(Uri uri) {
        return uri == null ? null : uri.getHost();
    }
}
