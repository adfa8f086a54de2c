package cn.jiguang.push.util;

/**
 * Where the device id was found; PushDeviceUtil.retryCount keeps the code less one.
 */
final class IdSourceCode {
    static final int CACHED = 1;
    static final int SYSTEM_SETTINGS = 2;
    static final int FILE = 3;
    static final int GENERATED = 4;

    private IdSourceCode() {
    }
}
