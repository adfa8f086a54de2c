/*
 * Wraps Toast.makeText. The makeText overloads return a toast that is not yet shown, so the caller
 * can change it first. The show overloads display a short toast at once.
 */
package com.netease.nr.base.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the app.
 */
public class ToastUtils {

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
