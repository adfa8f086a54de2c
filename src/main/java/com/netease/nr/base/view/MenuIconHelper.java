/*
 * Sets the icon of a menu item, found by its id, from a drawable resource. When the menu has no
 * item with that id, nothing happens.
 */
package com.netease.nr.base.view;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.netease.util.theme.ThemeSettingsHelper;

/**
 * Sets a menu item's icon.
 */
public class MenuIconHelper {

    public static void setIcon(Activity activity, ThemeSettingsHelper theme, Menu menu, int itemId, int iconId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setIcon(iconId);
        }
    }
}
