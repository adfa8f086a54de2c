package com.netease.util.time;

import android.text.TextUtils;

/**
 * Turns a page url into its form for a given site.
 */
public class UrlHelper {

    /**
     * The url on the given site, e.g. "www" turns "http://3g.x.com/a" and "http://m.x.com/a" into
     * "http://www.x.com/a"; a url with no such host prefix is kept.
     */
    public static String convert(String url, String site) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceFirst("://(3g|m|www)\\.", "://" + site + ".");
    }
}
