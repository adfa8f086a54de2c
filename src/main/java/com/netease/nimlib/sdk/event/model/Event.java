package com.netease.nimlib.sdk.event.model;

/**
 * An event a publisher sent: its type, its value, who published it and when.
 */
public class Event {
    protected int eventType;
    protected int eventValue;
    protected String publisherAccount;
    protected long publishTime;

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
