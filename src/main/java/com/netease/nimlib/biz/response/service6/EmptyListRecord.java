/*
 * Declares the decoder for service 6, command 3. Its decode reads nothing from the packet and
 * returns null.
 */
package com.netease.nimlib.biz.response.service6;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;

@ProtocolInfo(service = 6, command = "3")
public class EmptyListRecord extends Decodable {

    @Override
    public final PacketReader decode(PacketReader reader) {
        return null;
    }
}
