package com.netease.newsreader.newarch.news.list.live.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * Summary of the subscribed lives on a live list page.
 */
public class LiveSubSummaryBean implements IGsonBean, IPatchBean {
}
