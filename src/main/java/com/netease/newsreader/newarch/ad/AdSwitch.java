package com.netease.newsreader.newarch.ad;

import android.content.Context;

import com.netease.nr.base.activity.BaseApplication;

/**
 * The ad switch, kept in the "ad_switch" preferences under "enabled"; ads are on unless it is off.
 */
public class AdSwitch {

    public static boolean isEnabled() {
        return BaseApplication.getInstance().getSharedPreferences("ad_switch", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }
}
