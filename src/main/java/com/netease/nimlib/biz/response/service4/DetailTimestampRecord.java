/*
 * Decodes a service 4, command 13 response as one record followed by a long timestamp. The two
 * package-private fields are filled by decode and read through the getters.
 */
package com.netease.nimlib.biz.response.service4;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

@ProtocolInfo(service = 4, command = "13")
public class DetailTimestampRecord extends Decodable {

    Record detail;
    long timestamp;

    public final Record getDetail() {
        return detail;
    }

    @Override
    public final PacketReader decode(PacketReader packetReader) {
        // The record is read before the long to match the wire order.
        detail = RecordReader.readRecord(packetReader);
        timestamp = packetReader.readLong();
        return null;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
