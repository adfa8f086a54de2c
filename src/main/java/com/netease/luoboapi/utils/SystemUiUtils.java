/*
 * Clears a view's system UI flags so the system bars show again. A null view is ignored.
 */
package com.netease.luoboapi.utils;

import android.view.View;

public class SystemUiUtils {

    public static void showSystemUi(View view) {
        if (view != null) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
