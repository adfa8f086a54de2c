package com.netease.newsreader.newarch.ad;

/**
 * The ad category of the app's places.
 */
public class AdConstants {

    public static String getCategory() {
        return "T1";
    }
}
