/*
 * Declares the decoder for service 3, command 1. Its decode consumes nothing from the reader and
 * returns null.
 */
package com.netease.nimlib.biz.response.service3;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 3, command = "1")
public class PlaceholderRecord extends Decodable {

    @Override
    public final PacketReader decode(PacketReader reader) {
        return null;
    }
}
