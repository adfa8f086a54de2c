/*
 * Decodes a service 12, command 103 response as one record read through RecordReader. The record
 * is kept in a field that getDetail returns.
 */
package com.netease.nimlib.biz.response.service12;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

@ProtocolInfo(service = 12, command = "103")
public class DetailRecord extends Decodable {

    private Record detail;

    public final Record getDetail() {
        return detail;
    }

    @Override
    public final PacketReader decode(PacketReader packetReader) {
        // Until decode has run, detail is null, so getDetail returns null.
        detail = RecordReader.readRecord(packetReader);
        return null;
    }
}
