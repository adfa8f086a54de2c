package com.netease.nr.biz.luobo;

import com.netease.newsreader.newarch.media.LivePlayerSupport;

/**
 * The luobo live rooms in the lists.
 */
public class LuoboModel {

    /**
     * Luobo items are dropped where the live player cannot run.
     */
    public static boolean needFilterLuoboItem() {
        return !LivePlayerSupport.isSupported();
    }
}
