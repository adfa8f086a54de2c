package com.netease.newsreader.newarch.news.list.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.newsreader.newarch.constant.UrlConstants;

/**
 * Opens the pages that list items and setting rows lead to.
 */
public class CommonClickHandler {

    /**
     * The reading taste test page; from tells the page where it was opened.
     */
    public static void startReadingTaste(Activity activity, boolean fromList, int from) {
        openUrl(activity, UrlConstants.BASE_URL + "readingtaste?from=" + from);
    }

    /**
     * The page of further settings.
     */
    public static void startMoreSetting(Activity activity, boolean fromSetting) {
        openUrl(activity, UrlConstants.BASE_URL + "moresetting");
    }

    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
