/*
 * Decodes a service 4, command 6 response as an int count followed by that many records, kept in
 * received order and returned by getItems.
 */
package com.netease.nimlib.biz.response.service4;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

import java.util.ArrayList;
import java.util.List;

@ProtocolInfo(service = 4, command = "6")
public class DetailListRecord extends Decodable {

    private List<Record> items;

    @Override
    public final PacketReader decode(PacketReader reader) {

        // A zero count gives an empty list. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException before any record is read.
        int size = reader.readInt();
        items = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            Record item = RecordReader.readRecord(reader);
            items.add(item);
        }

        return null;
    }

    public final List<Record> getItems() {
        return items;
    }
}
