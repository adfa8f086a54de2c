/*
 * Decodes a service 4, command 14 response made of two maps and a trailing long timestamp. The
 * first map is read into a StringLongMap, and its map field is kept as is. The second is read into
 * a LongKeyMap and copied into a new HashMap whose Long keys become strings, so both getters
 * return Map<String, Long>.
 */
package com.netease.nimlib.biz.response.service4;

import com.netease.nimlib.biz.response.Decodable;
import com.netease.nimlib.biz.response.ProtocolInfo;
import com.netease.nimlib.net.protocol.model.LongKeyMap;
import com.netease.nimlib.net.protocol.model.StringLongMap;
import com.netease.nimlib.net.protocol.pack.PacketReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@ProtocolInfo(service = 4, command = "14")
public class LongMapRecord extends Decodable {

    private Map<String, Long> valuesByKey;
    private Map<String, Long> longsByKey;
    private long timestamp;

    @Override
    public final PacketReader decode(PacketReader reader) {
        StringLongMap valuesByKey = new StringLongMap();
        reader.readMap(valuesByKey);
        this.valuesByKey = valuesByKey.map;

        LongKeyMap longsByKey = new LongKeyMap();
        reader.readMap(longsByKey);

        // keys are converted to their string form
        Map<String, Long> longValueMap = new HashMap<>(longsByKey.map.size());
        // Each key is looked up again with get, so a key of 42 mapped to 7 lands in the result as
        // the entry "42" -> 7.
        Iterator it = longsByKey.keyIterator();
        while (it.hasNext()) {
            Long key = (Long)it.next();
            long value = longsByKey.get(key);
            longValueMap.put(String.valueOf(key), value);
        }

        this.longsByKey = longValueMap;

        // The timestamp follows both maps on the wire, so it must be read last.
        timestamp = reader.readLong();
        return null;
    }

    public final Map<String, Long> getValuesByKey() {
        return valuesByKey;
    }

    public final Map<String, Long> getLongsByKey() {
        return longsByKey;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
