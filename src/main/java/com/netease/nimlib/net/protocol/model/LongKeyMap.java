package com.netease.nimlib.net.protocol.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map from long keys to longs, filled by PacketReader.readMap.
 */
public class LongKeyMap {
    public Map<Long, Long> map = new HashMap<>();

    public Iterator<Long> keyIterator() {
        return map.keySet().iterator();
    }

    public long get(Long key) {
        return map.get(key);
    }
}
