/*
 * Reads a packet body in order through a ByteBuffer wrapped around the caller's array. Each read
 * advances one shared position, so calls must follow the field order the sender wrote. Strings and
 * both map shapes are built from the int and long reads.
 */
package com.netease.nimlib.net.protocol.pack;

import com.netease.nimlib.net.protocol.model.LongKeyMap;
import com.netease.nimlib.net.protocol.model.StringLongMap;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Reads a packet body. Numbers are big-endian; a string is an int byte length and the bytes; a map
 * is an int entry count and the entries.
 */
public class PacketReader {

    private final ByteBuffer buffer;

    public PacketReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int available() {
        return buffer.remaining();
    }

    public byte readByte() {
        return buffer.get();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public long readLong() {
        return buffer.getLong();
    }

    public String readString(String charset) {
        // The length comes from the packet: a negative length throws NegativeArraySizeException,
        // and one longer than the remaining bytes throws BufferUnderflowException.
        byte[] bytes = new byte[readInt()];
        buffer.get(bytes);
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charset, e);
        }
    }

    public void readMap(StringLongMap map) {
        int size = readInt();
        for (int i = 0; i < size; i++) {
            String key = readString("utf-8");
            // A repeated key keeps the later value.
            map.map.put(key, readLong());
        }
    }

    public void readMap(LongKeyMap map) {
        int size = readInt();
        for (int i = 0; i < size; i++) {
            long key = readLong();
            map.map.put(key, readLong());
        }
    }
}
