/*
 * Decodes a service 14, command 9 response into EventItem objects, each wrapping one record, and
 * hands them out as a list of Event. decode stops early when the reader has no bytes left or the
 * count is not positive. In that case events stays null, so getEvents returns null rather than an
 * empty list.
 */
package com.netease.nimlib.biz.response.subscribe;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.event.EventItem;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

@ProtocolInfo(service = 14, command = "9")
public class EventListPacket extends Decodable {

    private List<EventItem> events;

    public final PacketReader decode(PacketReader packetReader) {
        if (packetReader.available() <= 0) {
            return null;
        }

        int length = packetReader.readInt();
        if (length <= 0) {
            return null;
        }

        events = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            Record record = RecordReader.readRecord(packetReader);
            EventItem eventItem = new EventItem(record);
            events.add(eventItem);
        }

        return null;
    }

    /**
     * Builds a fresh ArrayList on every call, so callers can modify the result without changing
     * the stored items. The copy also widens the element type from EventItem to Event.
     */
    public final ArrayList<Event> getEvents() {
        if (events == null) {
            return null;
        }

        ArrayList<Event> eventBases = new ArrayList<>(events.size());
        for (EventItem item : events) {
            eventBases.add(item);
        }

        return eventBases;
    }
}
