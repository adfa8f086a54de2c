package com.netease.newsreader.newarch.galaxy;

import android.content.Context;

import com.netease.galaxy.AppConfig;

/**
 * The app's Galaxy settings: the app key given to initGalaxy is the one Galaxy reports and
 * returns from getAppKey.
 */
public class GalaxyConfig extends AppConfig {

    private final String appKey;

    public GalaxyConfig(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String getMetaData(Context context, String key) {
        return "APPKEY".equals(key) ? appKey : super.getMetaData(context, key);
    }
}
