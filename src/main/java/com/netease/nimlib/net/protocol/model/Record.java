package com.netease.nimlib.net.protocol.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Tagged fields of a packet, kept as strings and read as the type the caller asks for. A missing
 * or non-numeric field reads as 0.
 */
public class Record {

    private final Map<Integer, String> fields = new HashMap<>();

    public void put(int tag, String value) {
        fields.put(tag, value);
    }

    public String getString(int tag) {
        return fields.get(tag);
    }

    public int getInteger(int tag) {
        try {
            return Integer.parseInt(fields.get(tag));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getLong(int tag) {
        try {
            return Long.parseLong(fields.get(tag));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
