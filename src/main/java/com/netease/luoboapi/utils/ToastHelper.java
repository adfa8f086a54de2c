/*
 * Shows a short toast with the given text, doing nothing when the context is null.
 */
package com.netease.luoboapi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
