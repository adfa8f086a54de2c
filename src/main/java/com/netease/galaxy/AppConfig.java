package com.netease.galaxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Map;

/**
 * The app's settings for the SDK. By default they come from the manifest's meta-data and the
 * package info; an app subclasses it to give its own.
 */
public class AppConfig {

    /**
     * Returns the application meta-data value for the key, or "" when it is missing.
     */
    public String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    public long getVersionCode() {
        Context context = Galaxy.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }

    public boolean isReportEnabled() {
        return true;
    }

    /**
     * Called on the main thread when a session ends 30 s after the last pause.
     */
    public void onSessionFinished(Context context) {
    }

    /**
     * Receives the parameters given to every later session.
     */
    public void applyGlobalParams(Context context, Map<String, Object> params) {
    }
}
