package com.netease.nimlib.event;

import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.sdk.event.model.Event;

/**
 * An event read from a record: tag 1 type, 2 value, 3 publisher account, 4 publish time.
 */
public class EventItem extends Event {

    public EventItem(Record record) {
        eventType = record.getInteger(1);
        eventValue = record.getInteger(2);
        publisherAccount = record.getString(3);
        publishTime = record.getLong(4);
    }
}
