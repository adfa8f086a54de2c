/*
 * Declares a decoder tagged with service 12 and commands 1, 2 and 3. Its decode reads nothing from
 * the packet and returns null.
 */
package com.netease.nimlib.biz.response.service12;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 12, command = {"1", "2", "3"})
public class DataPacket extends Decodable {
    public final PacketReader decode(PacketReader packetReader) {
        return null;
    }
}
