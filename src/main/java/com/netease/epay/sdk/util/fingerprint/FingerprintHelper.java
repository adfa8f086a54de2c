/*
 * Sorts the device's fingerprint support into three status codes using the system
 * FingerprintManager, which exists only from API 23; below that every check reports no hardware.
 * isReady asks with the context given to the constructor.
 */
package com.netease.epay.sdk.util.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * 系统指纹状态
 */
public class FingerprintHelper {
    /** 可用: 有指纹硬件且已录入指纹 */
    public static final int STATUS_OK = 1;
    public static final int STATUS_NO_HARDWARE = 2;
    public static final int STATUS_NO_FINGERPRINT = 3;

    private final Context context;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    FingerprintManager manager(Context ctx) {
        if (Build.VERSION.SDK_INT < 23)
            return null;
        // A passed context is used when present; otherwise the constructor's context is used.
        return (FingerprintManager) (ctx != null ? ctx : context).getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * @param ctx 为空时用构造时的 context
     */
    public int getStatus(Context ctx) {
        FingerprintManager fm = manager(ctx);
        // A missing manager counts as missing hardware, so enrollment is checked only once a
        // sensor is found.
        if (fm == null || !fm.isHardwareDetected())
            return STATUS_NO_HARDWARE;
        return fm.hasEnrolledFingerprints() ? STATUS_OK : STATUS_NO_FINGERPRINT;
    }

    public boolean isReady() {
        return getStatus(null) == STATUS_OK;
    }
}
