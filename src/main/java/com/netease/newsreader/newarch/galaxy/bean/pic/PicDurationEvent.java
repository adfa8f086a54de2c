/*
 * Picture-viewing duration event keyed by an id built from the page and data identifiers, carrying
 * a reported pv count.
 */
package com.netease.newsreader.newarch.galaxy.bean.pic;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;
import com.netease.newsreader.newarch.news.list.pics.PicIdUtils;

public class PicDurationEvent extends BaseContentDurationEvent {

    @Reported
    private int pv;

    public PicDurationEvent(String pageIfid, String data_id, int pv) {
        super("", GalaxyTracker.getGalaxyColumnName(), PicIdUtils.getPicId(pageIfid, data_id), "", "");
        // Stored one above the argument, so a passed 0 is reported as 1 and a passed 4 as 5.
        this.pv = pv + 1;
    }

    protected String getTp() {
        return "";
    }

    protected String getEventId() {
        return "";
    }


}
