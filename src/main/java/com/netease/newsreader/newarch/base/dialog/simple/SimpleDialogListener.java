package com.netease.newsreader.newarch.base.dialog.simple;

/**
 * Hears the buttons of a simple dialog. Returning true keeps the dialog open.
 */
public interface SimpleDialogListener {

    boolean onPositiveClick(SimpleDialogEvent event);

    boolean onNegativeClick(SimpleDialogEvent event);
}
