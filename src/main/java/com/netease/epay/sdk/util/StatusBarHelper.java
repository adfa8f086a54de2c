/*
 * Remembers a status bar color and, when tinting is enabled on Android 5.0 (API 21) or later, has
 * the activity's window paint that color behind the status bar. setStatusBarColor must come before
 * setStatusBarTintEnabled, because the color is read only at enable time.
 */
package com.netease.epay.sdk.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarHelper {
    private final Activity activity;
    private int color;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(int color) {
        this.color = color;
    }

    /**
     * 打开后把记下的颜色画到状态栏上(5.0 起由系统绘制)
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && Build.VERSION.SDK_INT >= 21) {
            // The window paints the status bar color only while the translucent status flag is off
            // and it draws the system bar backgrounds itself, so both flags are set before the
            // color.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
