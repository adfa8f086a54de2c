/*
 * Decodes a service 6, command 1 response as an int count followed by that many records, kept in
 * arrival order for getItems.
 */
package com.netease.nimlib.biz.response.service6;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.RecordReader;
import com.netease.nimlib.net.protocol.pack.PacketReader;

import java.util.ArrayList;
import java.util.List;

@ProtocolInfo(service = 6, command = "1")
public class ObjectListRecord extends Decodable {

    private List<Record> items;

    @Override
    public final PacketReader decode(PacketReader reader) {
        // The list is created before the count is read, so a zero or negative count leaves an
        // empty list rather than null.
        items = new ArrayList<>();

        int size = reader.readInt();
        for (int i = 0; i < size; ++i) {
            items.add(RecordReader.readRecord(reader));
        }

        return null;
    }

    public final List<Record> getItems() {
        return items;
    }
}
