package com.netease.epay.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * base64 编码
 */
public class Base64Codec {

    private final char[] alphabet =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value. The padding character maps to 0 so a padded
     * group still combines cleanly. Anything else outside the alphabet throws RuntimeException.
     */
    private int decodeSextet(char code) {

        if (code >= 'A' && code <= 'Z') {
            return code - 'A';
        } else if (code >= 'a' && code <= 'z') {
            return 26 + code - 'a';
        } else if (code >= '0' && code <= '9') {
            return 26 + 26 + code - '0';
        } else {
            switch (code) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case 0x3d:
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + code);
            }
        }
    }

    /**
     * Decodes the given Base64 String and writes the raw bytes to the stream.
     *
     * @param s the Base64 string to be decoded.
     * @param out the stream receiving the decoded data.
     * @throws IOException if writing to the stream fails
     */
    private void decodeTo(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();// length of string
        while (true) {
            // remove white space
            while (i < len && s.charAt(i) <= ' ') {
                i++;
            }
            if (i == len) {
                return;
            }
            // Combines four characters into one 24-bit group, so each group must be complete after
            // the whitespace skip.
            int tri = (decodeSextet(s.charAt(i)) << 18)
                    + (decodeSextet(s.charAt(i + 1)) << 12)
                    + (decodeSextet(s.charAt(i + 2)) << 6)
                    + (decodeSextet(s.charAt(i + 3)));
            // now, use the tri-octet to generate three bytes.
            out.write((tri >> 16) & 255);
            // Padding in the third position leaves one byte, and in the fourth position two bytes.
            // Decoding stops at the first padded group and ignores anything after it.
            if (s.charAt(i + 2) == (char) 0x3d) {
                return; // Padding character.. we are done
            }
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == (char) 0x3d) {
                return; // Padding character.. we are done
            }
            out.write(tri & 255);
            i += 4; // process next quatro
        }
    }

    /**
     * Encodes the given raw bytes into a Base64 String representation.
     *
     * @param raw the data to be encoded.
     * @return a String containing the encoded data.
     */
    public String encode(byte[] raw) {

        int inLength = raw.length;

        // This is only an initial capacity. Output grows by 4 characters per 3 input bytes,
        // rounded up.
        StringBuffer dst = new StringBuffer(((inLength * 3) / 2));
        int inIndex = 0;
        // inIndex counts full 3-byte groups. Example: 5 bytes give one full group (4 chars), then
        // leftOver 2 adds 3 chars and one "=", for 8 chars in all.
        for (int i = 0; i <= inLength - 3; i += 3) {
            int o1 = raw[i] & 0xFF;  // unsign
            int o2 = raw[i + 1] & 0xFF;
            int o3 = raw[i + 2] & 0xFF;
            int tri = (o1 << 16) | (o2 << 8) | o3;
            dst.append(alphabet[(tri >> 18) & 0x3f]);
            dst.append(alphabet[(tri >> 12) & 0x3f]);
            dst.append(alphabet[(tri >> 6) & 0x3f]);
            dst.append(alphabet[tri & 0x3f]);
            inIndex++;
        }
        /* Pack remaining 0-2 bytes into 4 bytes */
        int leftOver = inLength - (inIndex * 3);
        if (leftOver == 0) {
            return dst.toString();
        } else if (leftOver == 1) {
            // A single leftover byte fills only the top 8 bits, giving two characters plus two
            // padding characters.
            int tri = ((raw[inIndex * 3] & 0xFF) << 16);
            dst.append(alphabet[(tri >> 18) & 0x3f]);
            dst.append(alphabet[(tri >> 12) & 0x3f]);
            dst.append("==");
        } else if (leftOver == 2) {
            int tri = ((raw[inIndex * 3] & 0xFF) << 16) | ((raw[inIndex * 3 + 1] & 0xFF) << 8);
            dst.append(alphabet[(tri >> 18) & 0x3f]);
            dst.append(alphabet[(tri >> 12) & 0x3f]);
            dst.append(alphabet[(tri >> 6) & 0x3f]);
            dst.append("=");
        }
        return dst.toString();
    }

    /**
     * Decodes the given Base64 String into a raw byte array.
     *
     * @param s the Base64 string to be decoded.
     * @return the raw decoded data.
     */
    public byte[] decode(String s) {
        byte[] rv = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(s, out);
        } catch (IOException e) {
            // The target stream is in memory. The original cause is not kept in the thrown
            // exception.
            throw new RuntimeException();
        }
        rv = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            LogUtil.e("Error while decoding BASE64: " + e.toString());
        }
        return rv;
    }

}
