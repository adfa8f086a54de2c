package com.netease.nr.biz.tie.commentbean;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * One comment as the comment pages hold it.
 */
public class CommentBean implements IGsonBean, IPatchBean {
}
