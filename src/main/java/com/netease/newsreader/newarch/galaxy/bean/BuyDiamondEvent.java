/*
 * Reports a diamond purchase as event "DIAMOND". Amount, count and from are kept as strings, and
 * each goes into the map only when non-empty.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.bean.base.BaseEvent;

/**
 * 购买钻石
 */
public class BuyDiamondEvent extends BaseEvent {

    private String amount;
    private String count;
    private String from;

    public BuyDiamondEvent(String amount, String count, String from) {
        this.amount = amount;
        this.count = count;
        this.from = from;
    }

    @Override
    protected String getEventId() {
        return "DIAMOND";
    }
}
