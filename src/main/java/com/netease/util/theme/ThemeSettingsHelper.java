/*
 * Looks up drawables and colour lists for resource ids and applies them to views, skipping null
 * views. It also keeps a list of theme callbacks and themes each one once when it registers. The
 * night check reads the system resources' configuration, not that of a passed context. Callers
 * reach it through one shared instance.
 */
package com.netease.util.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out the resources of the current theme.
 */
public class ThemeSettingsHelper {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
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
        // Resources.getSystem() gives the system-level configuration, so no context is needed.
        Configuration config = Resources.getSystem().getConfiguration();
        // Keeps only the night bits of uiMode; UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED both
        // give false.
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Each callback is held at most once, and in this class only addCallback calls applyTheme.
     */
    private final List<ThemeCallback> callbacks = new ArrayList<ThemeCallback>();

    /**
     * A screen part that colours itself with the current theme.
     */
    public interface ThemeCallback {
        /**
         * isInitTheme is true for the call made while registering.
         */
        void applyTheme(boolean isInitTheme);
    }

    /**
     * The callback is themed at once and stays registered until removed.
     */
    public void addCallback(ThemeCallback callback) {
        // contains compares with equals, so a callback already in the list is not added again but
        // is still themed again below.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        callback.applyTheme(true);
    }

    public void removeCallback(ThemeCallback callback) {
        // Removing a callback that was never added leaves the list unchanged.
        callbacks.remove(callback);
    }

    public void setTextColor(TextView view, int colorResId) {
        if (view != null) {
            view.setTextColor(getColorStateList(view.getContext(), colorResId));
        }
    }

    public void setBackgroundColor(View view, int colorResId) {
        if (view != null) {
            // Only the list's default colour is used, so colours for states such as pressed or
            // disabled are dropped for backgrounds.
            view.setBackgroundColor(getColorStateList(view.getContext(), colorResId).getDefaultColor());
        }
    }

    public void setBackgroundDrawable(View view, int drawableResId) {
        if (view != null) {
            view.setBackground(getDrawable(view.getContext(), drawableResId));
        }
    }

    public void setImageDrawable(ImageView view, int drawableResId) {
        if (view != null) {
            view.setImageDrawable(getDrawable(view.getContext(), drawableResId));
        }
    }

    public void setDividerDrawable(LinearLayoutCompat view, int drawableResId) {
        if (view != null) {
            view.setDividerDrawable(getDrawable(view.getContext(), drawableResId));
        }
    }

    /**
     * 0 leaves that side without a drawable.
     */
    public void setCompoundDrawables(TextView view, int left, int top, int right, int bottom) {
        if (view != null) {
            Context context = view.getContext();
            // A side whose id is 0 gets null and no lookup, and the others keep their intrinsic
            // size; for example (icon, 0, 0, 0) shows only a left icon.
            view.setCompoundDrawablesWithIntrinsicBounds(left == 0 ? null : getDrawable(context, left),
                    top == 0 ? null : getDrawable(context, top), right == 0 ? null : getDrawable(context, right),
                    bottom == 0 ? null : getDrawable(context, bottom));
        }
    }
}
