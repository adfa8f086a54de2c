/*
 * Decodes service 12 responses for commands 5 and 6 as a count-prefixed list of records followed
 * by a long timestamp, exposed through getItems and getTimestamp.
 */
package com.netease.nimlib.biz.response.service12;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

import java.util.ArrayList;
import java.util.List;

@ProtocolInfo(service = 12, command = {"5", "6"})
public class ItemTimestampRecord extends Decodable {

    private List<Record> items;
    private long timestamp;

    @Override
    public final PacketReader decode(PacketReader reader) {
        // The wire order is count, records, then the long. Each read advances the reader, so
        // reading the timestamp earlier would misalign every field. A zero count gives an empty
        // list, and a negative one makes the ArrayList constructor throw IllegalArgumentException.
        int size = reader.readInt();
        items = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            Record item = RecordReader.readRecord(reader);
            items.add(item);
        }

        timestamp = reader.readLong();

        return null;
    }

    public final List<Record> getItems() {
        return items;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
