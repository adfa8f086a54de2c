/*
 * List item click event "RCC". It copies rid, id, type and offset from the NewsListItemData, and
 * takes column from GalaxyTracker when constructed.
 */
package com.netease.newsreader.newarch.galaxy.bean.list;

import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseColumnEvent;

public class NewsListItemClickEvent extends BaseColumnEvent {

    private String rid;
    private String city;
    private String id;
    private String type;
    @Reported
    private int offset;

    public NewsListItemClickEvent(NewsListItemData galaxyData, String city) {
        // Returning here skips city as well, so a null item leaves every field of this class at
        // its default: null strings and offset 0.
        if (galaxyData == null) {
            return;
        }
        this.rid = galaxyData.getRid();
        this.column = GalaxyTracker.getGalaxyColumnName();
        this.id = galaxyData.getId();
        this.type = galaxyData.getType();
        this.offset = galaxyData.getOffset();
        this.city = city;
    }

    @Override
    protected String getEventId() {
        return "RCC";
    }
}
