package com.netease.nimlib.biz.response;

import com.netease.nimlib.net.protocol.pack.PacketReader;

/**
 * A response body that reads its fields from a packet.
 */
public abstract class Decodable {

    /**
     * Reads this response's fields from the packet, in wire order.
     */
    public abstract PacketReader decode(PacketReader packetReader);
}
