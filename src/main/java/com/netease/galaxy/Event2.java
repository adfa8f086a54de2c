/*
 * Holds one analytics event as it travels from the GalaxyCore tracking calls to a SessionManager,
 * which reads it back through the getters to build JSON. Setters return this, so callers chain
 * them while building the event. The object captures the current Session when it is constructed,
 * which ties it to the session that is live at that moment. Sentinel values tell SessionManager
 * which optional fields to leave out: -1 for progress and duration, and an empty name.
 */
package com.netease.galaxy;

import android.text.TextUtils;

import java.util.Map;

class Event2 {
    private String name;
    private long timestamp;
    private String eventType;
    private Session session;
    private String group;
    private Map<String, Object> attributes;
    private Map<String, Object> extras;
    /**
     * The default 1 is written as "t" for events that do not need a session, and setNeedsSession
     * always switches it to 0.
     */
    private int type = 1;
    /**
     * A negative value means unset, and SessionManager writes "pg" only when progress is at least
     * 0.
     */
    private float progress = -1.0F;
    private boolean immediate;
    private boolean skipSession;
    private String pageName;
    private long duration = -1L;
    private boolean needsSession;
    private boolean cacheable;

    Event2() {
        this(null);
    }

    Event2(String name) {
        this(name, 0L);
    }

    /**
     * A null name becomes "", and a timestamp of zero or less is replaced by the current time. So
     * new Event2("x") is stamped now, while new Event2("x", now - 30000) is backdated.
     */
    Event2(String name, long timestamp) {
        this.name = name;
        if (this.name == null) {
            this.name = "";
        }
        this.timestamp = timestamp;
        if (this.timestamp <= 0L) {
            this.timestamp = Utils.currentTime();
        }
        // This is null when GalaxyCore is not initialized, and SessionManager dereferences it for
        // start and end events.
        session = GalaxyCore.getSession();
    }

    Event2 setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    Event2 setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Group and attributes exclude each other. A non-empty group drops any attributes, and
     * setAttributes with a non-null map drops the group, so the later call wins.
     */
    Event2 setGroup(String group) {
        this.group = group;
        if (!TextUtils.isEmpty(group)) {
            attributes = null;
        }
        return this;
    }

    Event2 setExtras(Map<String, Object> extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Sets type to 0 whatever the flag is, so calling it with false still changes the "t" value.
     */
    Event2 setNeedsSession(boolean needsSession) {
        this.needsSession = needsSession;
        type = 0;
        return this;
    }

    String getName() {
        return name;
    }

    Event2 setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    Event2 setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
        if (this.attributes != null) {
            group = null;
        }
        return this;
    }

    Event2 setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    String getGroup() {
        return group;
    }

    Event2 setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    Event2 setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    Map<String, Object> getExtras() {
        return extras;
    }

    Event2 setSkipSession(boolean skipSession) {
        this.skipSession = skipSession;
        return this;
    }

    Map<String, Object> getAttributes() {
        return attributes;
    }

    long getTimestamp() {
        return timestamp;
    }

    final Session getSession() {
        return session;
    }

    int getType() {
        return type;
    }

    boolean isNeedsSession() {
        return needsSession;
    }

    boolean isCacheable() {
        return cacheable;
    }

    boolean isImmediate() {
        return immediate;
    }

    boolean isSkipSession() {
        return skipSession;
    }

    String getEventType() {
        return eventType;
    }

    float getProgress() {
        return progress;
    }

    String getPageName() {
        return pageName;
    }

    long getDuration() {
        return duration;
    }
}
