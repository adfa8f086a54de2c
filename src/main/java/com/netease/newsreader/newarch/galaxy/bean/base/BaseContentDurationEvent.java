/*
 * Base for content duration events. Every sendDurationEvent overload funnels into the one taking a
 * long duration, which maps the fields and passes them, with the subclass's event id and tp, to
 * GalaxyTracker.sendDuration. Overloads without a progress argument pass -1.
 */
package com.netease.newsreader.newarch.galaxy.bean.base;

import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import java.util.Map;

/**
 * How long a piece of content was seen, with its source, column, id and referer. A progress
 * below 0 is not reported.
 */
public abstract class BaseContentDurationEvent extends BaseColumnEvent {

    protected String source;
    protected String id;
    private String rid;
    private String referer;

    public BaseContentDurationEvent(String source, String column, String id, String rid, String referer) {
        this.source = source;
        this.column = column;
        this.id = id;
        this.rid = rid;
        this.referer = referer;
    }

    protected abstract String getTp();

    public boolean sendDurationEvent(DurationCell durationCell) {
        return sendDurationEvent(durationCell, -1F);
    }

    public boolean sendDurationEvent(DurationCell durationCell, float progress) {
        // The cell is sampled at this moment, so a running cell counts up to now, while a paused
        // cell gives its stored total.
        return sendDurationEvent(durationCell.getDuration(), progress);
    }

    public boolean sendDurationEvent(long duration) {
        return sendDurationEvent(duration, -1F);
    }

    public boolean sendDurationEvent(long duration, float progress) {
        // Returns false with nothing sent when isSend refuses. bean2Map runs dealField first, so
        // fields that are worked out at send time are set before they are mapped.
        if (!isSend()) {
            return false;
        }
        Map<String, Object> map = bean2Map();
        GalaxyTracker.sendDuration(getEventId(), map, getTp(), duration, progress);
        return true;
    }
}
