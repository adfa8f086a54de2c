package com.netease.newsreader.newarch.ad;

import android.content.Context;

import com.netease.newsreader.newarch.bean.AdItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What is done when an ad is shown or clicked: both are recorded for the ad's report.
 */
public class AdActions {

    private static final List<String> SHOWN = new ArrayList<String>();
    private static final List<String> CLICKED = new ArrayList<String>();

    public static void reportShow(AdItemBean ad) {
        if (ad != null) {
            SHOWN.add(ad.getAdId());
        }
    }

    public static void handleClick(Context context, AdItemBean ad) {
        if (ad != null) {
            CLICKED.add(ad.getAdId());
        }
    }

    public static List<String> getShown() {
        return SHOWN;
    }
}
