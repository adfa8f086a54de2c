/*
 * Base for column-scoped events. Subclasses set the reported column field, and dealField, after
 * the parent step, fills columnd from GalaxyTracker.getColumnD().
 */
package com.netease.newsreader.newarch.galaxy.bean.base;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.annotation.Reported;

public abstract class BaseColumnEvent extends BaseEvent {

    @Reported
    protected String column;
    private String columnd;

    @Override
    protected void dealField() {
        super.dealField();
        columnd = GalaxyTracker.getColumnD();
    }
}
