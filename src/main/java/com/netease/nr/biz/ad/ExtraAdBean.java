/*
 * A start-page ad that holds only its id, which is exposed read-only.
 */
package com.netease.nr.biz.ad;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * A start-page ad.
 */
public class ExtraAdBean implements IGsonBean, IPatchBean {

    private String id;

    public String getId() {
        return id;
    }
}
