/*
 * Declares the decoder for service 14, command 5. Its decode reads nothing from the packet and
 * returns null.
 */
package com.netease.nimlib.biz.response.subscribe;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 14, command = "5")
public class EventRemovePacket extends Decodable {
    @Override
    public final PacketReader decode(PacketReader packetReader) {
        return null;
    }
}
