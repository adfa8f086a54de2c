package com.netease.nimlib.sdk.event.model;

/**
 * A subscription to one publisher's events of one type, and when it expires.
 */
public class EventSubscribeResult {
    protected int eventType;
    protected String publisherAccount;
    protected long expiry;
    protected long time;

    public int getEventType() {
        return eventType;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getExpiry() {
        return expiry;
    }

    public long getTime() {
        return time;
    }
}
