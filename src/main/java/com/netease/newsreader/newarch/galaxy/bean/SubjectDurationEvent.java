/*
 * Duration event keyed by a subject id under the Galaxy column read at construction, reported with
 * tp "ui". Its source, rid and referer stay empty and so are not reported.
 */
package com.netease.newsreader.newarch.galaxy.bean;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.bean.base.BaseContentDurationEvent;

/**
 * 话题详情页停留时长
 */
public class SubjectDurationEvent extends BaseContentDurationEvent {

    public SubjectDurationEvent(String subjectId) {
        super("", GalaxyTracker.getGalaxyColumnName(), subjectId, "", "");
    }

    @Override
    protected String getEventId() {
        return "_tvX";
    }

    @Override
    protected String getTp() {
        return "ui";
    }
}
