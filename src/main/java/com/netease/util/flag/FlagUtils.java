package com.netease.util.flag;

/**
 * Bits of an int used as a set of flags.
 */
public class FlagUtils {

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    public static int setFlag(int flags, int flag, boolean value) {
        return value ? flags | flag : flags & ~flag;
    }
}
