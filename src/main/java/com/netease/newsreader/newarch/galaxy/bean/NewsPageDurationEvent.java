/*
 * Builds the "_pvX" event for time spent reading an article. The constructor passes the current
 * column and postId to BaseContentDurationEvent, and keeps the page bean, push flag and column id
 * for later. dealField first runs the parent step and then overwrites two inherited fields. source
 * is taken from the bean's source info. column comes from GalaxyTracker, or is replaced by a fixed
 * label for push opens and for one specific column id.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Hidden;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;
import com.netease.newsreader.newarch.news.detailpage.bean.NewsPageBean;

/**
 * 一次阅读消耗了多长时间
 */

public class NewsPageDurationEvent extends BaseContentDurationEvent {

    @Hidden
    private NewsPageBean newsPageBean;
    @Hidden
    private boolean isFromPush;

    @Hidden
    private String columnid;

    private long loaddu;

    private String skiptype;

    public NewsPageDurationEvent(String referer, boolean isFromPush, NewsPageBean pageBean, String columnId, String postId, long loaddu, String skiptype) {
        // referer is only kept for these two columns
        super(NewsColumnHelper.getCurrentColumn(), "", postId, "", (("T1351840906470".equals(columnId) || "T1348654085632".equals(columnId)) ? referer : ""));

        this.newsPageBean = pageBean;
        this.isFromPush = isFromPush;
        this.columnid = columnId;
        this.loaddu = loaddu;
        this.skiptype = skiptype;
    }

    @Override
    protected void dealField() {
        super.dealField();
        // Reset to "" first, so a null bean or null source info reports an empty source rather
        // than whatever super.dealField left there.
        super.source = "";

        if (newsPageBean != null && newsPageBean.getSourceinfo() != null) {
            super.source = newsPageBean.getSourceinfo().getTname();
        }

        super.column = GalaxyTracker.getGalaxyColumnName();

        // The push check comes first, so an article opened from a push in column T1405479617267
        // still reports the push label.
        if (isFromPush) {
            super.column = "消息推送";
        } else if ("T1405479617267".equals(columnid)) {
            super.column = "跟贴策划";
        }
    }

    @Override
    protected String getEventId() {
        return "_pvX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }

}
