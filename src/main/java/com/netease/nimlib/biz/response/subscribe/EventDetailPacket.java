/*
 * Decodes a service 14, command 1 response as a single record read through RecordReader. getDetail
 * returns it, or null if decode has not run.
 */
package com.netease.nimlib.biz.response.subscribe;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

@ProtocolInfo(service = 14, command = "1")
public class EventDetailPacket extends Decodable {

    private Record detail;

    public final Record getDetail() {
        return detail;
    }

    @Override
    public final PacketReader decode(PacketReader packetReader) {
        detail = RecordReader.readRecord(packetReader);
        return null;
    }
}
