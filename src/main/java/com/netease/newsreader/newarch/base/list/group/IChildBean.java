package com.netease.newsreader.newarch.base.list.group;

import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

/**
 * A child item of a grouped list; its ChildInfo tells where it stands in its group.
 */
public interface IChildBean {

    ChildInfo getChildInfo();

    void setChildInfo(ChildInfo childInfo);

    class ChildInfo implements IGsonBean, IPatchBean {
    }
}
