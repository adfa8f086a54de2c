/*
 * Decodes a service 12, command 101 response made of a UTF-8 string, one byte and a second UTF-8
 * string.
 */
package com.netease.nimlib.biz.response.service12;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 12, command = "101")
public class TextFlagRecord extends Decodable {

    private String text;

    private byte flag;

    private String label;

    @Override
    public final PacketReader decode(PacketReader packetReader) {
        // The fields must be read as text, flag byte, then label, because each read advances the
        // reader past what it consumed.
        text = packetReader.readString("utf-8");
        flag = packetReader.readByte();
        label = packetReader.readString("utf-8");
        return null;
    }

    public final String getText() {
        return text;
    }

    public final byte getFlag() {
        return flag;
    }
}
