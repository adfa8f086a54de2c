/*
 * Stores and reads boolean flags in the app-private SharedPreferences file "epaysdk_config". Both
 * methods use the same file name, so a value written by putBoolean is read back by getBoolean2
 * with the same key. A null Context makes the write a no-op and makes the read return the default.
 */
package com.netease.epay.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 操作类
 */
public class SdkPrefs {

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("epaysdk_config",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            // commit writes synchronously, and its success result is ignored.
            editor.commit();
        }
    }

    /**
     * 获取SharePreference中值
     * */
    public static boolean getBoolean2(Context context, String key,
                                            boolean defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences preferences = context
                .getSharedPreferences("epaysdk_config",
                        Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

}
