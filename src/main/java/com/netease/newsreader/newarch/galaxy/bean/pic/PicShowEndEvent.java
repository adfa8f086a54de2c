/*
 * Column event for the end of a picture view, holding identifiers, a reported pv count and a float
 * value. The column name is read once, when the object is built.
 */
package com.netease.newsreader.newarch.galaxy.bean.pic;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

public class PicShowEndEvent extends BaseColumnEvent {

    private String ifid;
    private String docid;

    @Reported
    private int pv;

    private float pg;


    public PicShowEndEvent(String ifid, String docid,int pv,float pg ) {
        this.column = GalaxyTracker.getGalaxyColumnName();
        this.ifid = ifid;
        this.docid = docid;
        // pv is stored as passed, unlike the picture duration event, which adds one.
        this.pv=pv;
        this.pg=pg;
    }

    protected String getEventId() {
        return "";
    }
}
