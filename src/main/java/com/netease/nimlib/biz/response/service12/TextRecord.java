/*
 * Decodes a service 12, command 102 response holding a single UTF-8 string, which getText returns.
 * The field stays null until decode has run.
 */
package com.netease.nimlib.biz.response.service12;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 12, command = "102")
public class TextRecord extends Decodable {

    private String text;

    @Override
    public final PacketReader decode(PacketReader reader) {
        text = reader.readString("utf-8");
        return null;
    }

    public final String getText() {
        return text;
    }
}
