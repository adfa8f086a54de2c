package com.netease.util.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Hands out the resources of the current theme.
 */
public class ThemeSettingsHelper {

    private static final ThemeSettingsHelper instance = new ThemeSettingsHelper();

    public static ThemeSettingsHelper getInstance() {
        return instance;
    }

    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Night theme follows the night mode (uiMode night).
     */
    public boolean isNightTheme() {
        Configuration config = Resources.getSystem().getConfiguration();
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
