package com.netease.nimlib.net.protocol.pack;

import com.netease.nimlib.net.protocol.model.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads records and string lists from a packet. A record is an int field count, then each field as
 * an int tag and a UTF-8 string value.
 */
public class RecordReader {

    public static Record readRecord(PacketReader reader) {
        Record record = new Record();
        int size = reader.readInt();
        for (int i = 0; i < size; i++) {
            int tag = reader.readInt();
            record.put(tag, reader.readString("utf-8"));
        }
        return record;
    }

    /**
     * An int count, then that many UTF-8 strings.
     */
    public static List<String> readStringList(PacketReader reader) {
        int size = reader.readInt();
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(reader.readString("utf-8"));
        }
        return list;
    }
}
