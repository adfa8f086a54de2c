/*
 * List refresh event sent as "LIST_REFRESH". It carries a refresh type and the Galaxy column name,
 * which is captured at construction rather than at send time.
 */
package com.netease.newsreader.newarch.galaxy.bean.list;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

/**
 * 列表刷新
 */
public class NewsListRefreshEvent extends BaseColumnEvent {

    private String type;

    public NewsListRefreshEvent(String type) {
        this.column = GalaxyTracker.getGalaxyColumnName();
        this.type = type;
    }

    @Override
    protected String getEventId() {
        return "LIST_REFRESH";
    }
}
