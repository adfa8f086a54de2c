/*
 * Decodes a service 6, command 5 response consisting of one UTF-8 string, stored in a
 * package-private field and returned by getText after decode.
 */
package com.netease.nimlib.biz.response.service6;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 6, command = "5")
public class ListTextRecord extends Decodable {

    String text;

    public final PacketReader decode(PacketReader packetReader) {
        text = packetReader.readString("utf-8");
        return null;
    }

    public final String getText() {
        return text;
    }
}
