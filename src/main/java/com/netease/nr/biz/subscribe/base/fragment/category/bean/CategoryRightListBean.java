package com.netease.nr.biz.subscribe.base.fragment.category.bean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * One row of the right-hand list of the subscription category page.
 */
public class CategoryRightListBean implements IGsonBean, IPatchBean {
}
