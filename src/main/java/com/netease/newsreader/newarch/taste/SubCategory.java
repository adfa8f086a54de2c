package com.netease.newsreader.newarch.taste;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * One interest under a taste category.
 */
public class SubCategory implements IGsonBean, IPatchBean {
}
