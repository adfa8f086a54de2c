package com.netease.nr.biz.sports.add;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * A team that can be subscribed under a sports category.
 */
public class SportsCategoryTeamBean implements IGsonBean, IPatchBean {
}
