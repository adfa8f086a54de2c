package com.netease.nr.biz.ad;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * The floating ad the server config names.
 */
public class FloatAdBean implements IGsonBean, IPatchBean {

    /**
     * What the app keeps locally about one floating ad.
     */
    public static class FloatAdExtraInfo implements IGsonBean, IPatchBean {
    }
}
