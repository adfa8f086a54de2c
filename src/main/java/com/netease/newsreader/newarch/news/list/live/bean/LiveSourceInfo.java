package com.netease.newsreader.newarch.news.list.live.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * Source of a live room (the "sourceinfo" object).
 */
public class LiveSourceInfo implements IGsonBean, IPatchBean {
}
