package com.netease.newsreader.framework.net.codec;

import android.util.Base64;

/**
 * Byte encodings of the network layer.
 */
public class ByteCodec {

    /**
     * Base64, without line breaks.
     */
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
