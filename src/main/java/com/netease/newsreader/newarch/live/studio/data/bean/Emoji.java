package com.netease.newsreader.newarch.live.studio.data.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * One emoji of an emoji group (Data's "list").
 */
public class Emoji implements IGsonBean, IPatchBean {
}
