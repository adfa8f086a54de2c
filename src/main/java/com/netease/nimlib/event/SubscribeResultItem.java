package com.netease.nimlib.event;

import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.sdk.event.model.EventSubscribeResult;

/**
 * A subscription read from a record: tag 1 type, 2 publisher account, 3 expiry, 4 time.
 */
public class SubscribeResultItem extends EventSubscribeResult {

    public SubscribeResultItem(Record record) {
        eventType = record.getInteger(1);
        publisherAccount = record.getString(2);
        expiry = record.getLong(3);
        time = record.getLong(4);
    }
}
