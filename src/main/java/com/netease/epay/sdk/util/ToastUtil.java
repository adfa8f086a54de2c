/*
 * Shows a short toast built on the application context of the given one; a null context or null or
 * empty text shows nothing.
 */
package com.netease.epay.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示; 空文本或无上下文时不提示
 */
public class ToastUtil {
    public static void show(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg))
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
