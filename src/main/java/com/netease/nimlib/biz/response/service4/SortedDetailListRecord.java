/*
 * Decodes service 4 responses for commands 4 and 9 as an int count followed by that many records.
 * The list is then sorted in ascending order by the long in each record's field 0 before getItems
 * exposes it.
 */
package com.netease.nimlib.biz.response.service4;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@ProtocolInfo(service = 4, command = {"4", "9"})
public class SortedDetailListRecord extends Decodable {

    private List<Record> items;

    @Override
    public final PacketReader decode(PacketReader reader) {
        int size = reader.readInt();
        items = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            Record item = RecordReader.readRecord(reader);
            items.add(item);
        }

        // The comparison uses explicit less-than and equality checks rather than subtraction, so
        // large values cannot overflow. Keys 30, 10, 20 come out as 10, 20, 30, and
        // Collections.sort is stable, so records with equal keys keep their arrival order.
        Collections.sort(items, new Comparator<Record>() {
            @Override
            public int compare(Record lhs, Record rhs) {
                long v1 = lhs.getLong(0);
                long v2 = rhs.getLong(0);
                return v1 < v2 ? -1 : (v1 == v2 ? 0 : 1);
            }
        });

        return null;
    }

    public final List<Record> getItems() {
        return items;
    }

}
