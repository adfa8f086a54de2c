package com.netease.newsreader.newarch.live.studio.data.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;
import com.netease.nr.biz.live.bean.LiveDataBean;

/**
 * The "floatLayer" object of a live page; the same object as LiveDataBean's.
 */
public class FloatLayer extends LiveDataBean.FloatLayerBean implements IGsonBean, IPatchBean {
}
