/*
 * Reports fingerprint payment as restricted below Android 6.0 (API 23).
 */
package com.netease.epay.sdk.util.fingerprint;

import android.os.Build;

/**
 * 指纹支付需要 6.0 的系统指纹接口
 */
public class FingerprintRestriction {
    public boolean isRestricted() {
        return Build.VERSION.SDK_INT < 23;
    }
}
