/*
 * Converts dp to whole pixels with the screen density; adding 0.5 before the int cast rounds to
 * nearest, so 3 dp at density 1.5 gives 4.5 + 0.5, which is 5 px.
 */
package com.netease.epay.sdk.util;

import android.content.Context;

public class DimenUtil {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
