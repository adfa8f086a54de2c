/*
 * Decodes a service 4, command 7 response into a NotificationSettings object built from one
 * record, followed by a long timestamp. Record fields 2 through 6 supply the on/off flag, start
 * hour, start minute, end hour and end minute, in that order.
 */
package com.netease.nimlib.biz.response.service4;

import com.netease.nimlib.biz.NotificationSettings;
import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.Record;
import com.netease.nimlib.net.protocol.pack.PacketReader;
import com.netease.nimlib.net.protocol.pack.RecordReader;

@ProtocolInfo(service = 4, command = "7")
public class SettingsRecord extends Decodable {

    private NotificationSettings settings;

    private long timestamp;

    public final NotificationSettings getSettings() {
        return settings;
    }

    @Override
    public final PacketReader decode(PacketReader reader) {
        settings = new NotificationSettings();

        Record item = RecordReader.readRecord(reader);
        // Settings count as open only when field 2 equals exactly 1; 0 or any other value yields
        // closed.
        settings.setOpen(item.getInteger(2) == 1);
        settings.setStartHour(item.getInteger(3));
        settings.setStartMinute(item.getInteger(4));
        settings.setEndHour(item.getInteger(5));
        settings.setEndMinute(item.getInteger(6));

        timestamp = reader.readLong();

        return null;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
