/*
 * Decodes service 14 responses for commands 3 and 4 as a list of strings read by
 * RecordReader.readStringList.
 */
package com.netease.nimlib.biz.response.subscribe;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

import java.util.ArrayList;
import java.util.List;

@ProtocolInfo(service = 14, command = {"3", "4"})
public class EventNamesPacket extends Decodable {

    private List<String> names;

    public final PacketReader decode(PacketReader packetReader) {
        names = RecordReader.readStringList(packetReader);
        return null;
    }

    // Returns a new ArrayList copy of the names on each call, or null while names is null, such as
    // before decode.
    public final ArrayList<String> getNames() {
        if (names == null) {
            return null;
        }

        ArrayList<String> eventNames = new ArrayList<>(names.size());
        eventNames.addAll(names);

        return eventNames;
    }
}
