package com.netease.newsreader.newarch.live.studio.data.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * The "audio" object of a live commentary entry.
 */
public class Audio implements IGsonBean, IPatchBean {
}
