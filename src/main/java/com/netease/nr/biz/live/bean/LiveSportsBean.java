/*
 * Holds a live room's sports kind as read from JSON: its icon url and its display name, with
 * getters only.
 */
package com.netease.nr.biz.live.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * sports : {"icon":"http://xxxx","name":"足球"}
 */
public class LiveSportsBean implements IGsonBean, IPatchBean {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
