/*
 * Decodes service 14 responses for commands 6 and 7 into a list of SubscribeResultItem objects,
 * each built from one record and stored as an EventSubscribeResult.
 */
package com.netease.nimlib.biz.response.subscribe;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.event.SubscribeResultItem;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;
import com.netease.nimlib.sdk.event.model.EventSubscribeResult;

import java.util.ArrayList;

@ProtocolInfo(service = 14, command = {"6", "7"})
public class EventSubscribeResultPacket extends Decodable {

    private ArrayList<EventSubscribeResult> subscribeResults = null;

    public final PacketReader decode(PacketReader packetReader) {
        // With no bytes left, or a count of zero or less, decode returns early and
        // subscribeResults stays null, so getSubscribeResults returns null instead of an empty
        // list.
        if (packetReader.available() <= 0) {
            return null;
        }

        int length = packetReader.readInt();
        if (length <= 0) {
            return null;
        }

        subscribeResults = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            Record detail = RecordReader.readRecord(packetReader);
            SubscribeResultItem item = new SubscribeResultItem(detail);
            subscribeResults.add(item);
        }

        return null;
    }

    // Returns the stored list itself, not a copy, so changes made by a caller alter this packet's
    // state.
    public final ArrayList<EventSubscribeResult> getSubscribeResults() {
        return subscribeResults;
    }
}
