/*
 * Entry click event carrying a tag. setCity returns this so a city can be chained on, and an unset
 * city is left out of the report.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 入口点击，可带城市
 */
public class EntranceEvent extends BaseEvent {

    private String tag;
    private String city;

    public EntranceEvent(String tag) {
        this.tag = tag;
    }

    public EntranceEvent setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    protected String getEventId() {
        return "ENTRY";
    }
}
