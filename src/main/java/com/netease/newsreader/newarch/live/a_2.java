package com.netease.newsreader.newarch.live;

import android.text.TextUtils;

/**
 * Text checks of the live pages.
 */
public class a_2 {

    /**
     * True when the text holds something.
     */
    public static boolean a(String text) {
        return !TextUtils.isEmpty(text);
    }
}
