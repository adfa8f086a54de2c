/*
 * Reads three fingerprint payment flags from a JSON object and, when asked, narrows them against
 * the device: API level, a FingerprintRestriction check, and FingerprintHelper status and
 * readiness. If the device passes the level, restriction and status checks but use still ends up
 * off, GlobalConfig.fingerprintUnusable is set to true. canShowFingerprint decides separately from
 * two caller flags and the activity.
 */
package com.netease.epay.sdk.model;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.netease.epay.sdk.core.GlobalConfig;
import com.netease.epay.sdk.util.ActivityUtils;
import com.netease.epay.sdk.util.fingerprint.FingerprintHelper;
import com.netease.epay.sdk.util.fingerprint.FingerprintRestriction;

import org.json.JSONObject;

public class FingerprintPayConfig {
    public boolean canSetFingerprint;
    public boolean canUseFingerprint;
    public boolean isOpenFingerprint;

    public FingerprintPayConfig(JSONObject fingerObj, Activity activity, boolean needCheckSys) {
        if (fingerObj != null) {
                canSetFingerprint = fingerObj.optBoolean("isCanSetFingerprintPay", false);
                canUseFingerprint = fingerObj.optBoolean("isCanUseFingerprintPay", false);
                isOpenFingerprint = fingerObj.optBoolean("isOpenFingerprintPay", false);

            // With needCheckSys false the flags keep the values read from JSON.
            if (needCheckSys){
                applyFingerprintRules(activity);
            }
        } else {
                canSetFingerprint = false;
                canUseFingerprint = false;
                isOpenFingerprint = false;
        }
    }

    private void applyFingerprintRules(Activity activity){
        // Use depends on set: without canSetFingerprint, use is forced off, and with both off
        // nothing else is checked.
        if (!canSetFingerprint){
            canUseFingerprint = false;
        }
        if (!canSetFingerprint && !canUseFingerprint){
            return;
        }
        // Below Android M, or when a restriction is reported, both flags are cleared without
        // touching the global flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || new FingerprintRestriction().isRestricted()){
            canSetFingerprint = false;
            canUseFingerprint = false;
            return;
        }

        FingerprintHelper systemManager = new FingerprintHelper(activity.getApplicationContext());

        // Any status other than 1 clears both flags.
        if (systemManager.getStatus((Context) null) != 1){
            canSetFingerprint = false;
            canUseFingerprint = false;
            return;
        }

        // canSetFingerprint stays true from here; only use can be switched off, and any outcome
        // with use off sets the global flag.
        if (canUseFingerprint && !systemManager.isReady()){
            GlobalConfig.fingerprintUnusable = true;
            canUseFingerprint = false;
        }

        if (!canUseFingerprint){
            GlobalConfig.fingerprintUnusable = true;
            return;
        }

    }

    public static boolean canShowFingerprint(Activity activity, boolean canResetPayFromBalance, boolean isFromBalance) {
        // True when canResetPayFromBalance is set or ActivityUtils.findIndex gives a non-negative
        // index.
        if (canResetPayFromBalance || ActivityUtils.findIndex(isFromBalance,activity)>=0) {
            return true;
        } else {
            return false;
        }
    }
}
