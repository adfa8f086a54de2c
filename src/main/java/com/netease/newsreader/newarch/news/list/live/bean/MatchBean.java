package com.netease.newsreader.newarch.news.list.live.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * Match of a live item (the "match_info" object).
 */
public class MatchBean implements IGsonBean, IPatchBean {
}
