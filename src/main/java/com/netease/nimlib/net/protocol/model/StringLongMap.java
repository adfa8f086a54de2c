package com.netease.nimlib.net.protocol.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A map from string keys to longs, filled by PacketReader.readMap.
 */
public class StringLongMap {
    public Map<String, Long> map = new HashMap<>();
}
