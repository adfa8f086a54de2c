package com.netease.newsreader.newarch.live;

import android.text.TextUtils;

/**
 * Text checks of the live pages.
 */
public class LiveTextUtils {

    /**
     * True when the text holds something.
     */
    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }
}
