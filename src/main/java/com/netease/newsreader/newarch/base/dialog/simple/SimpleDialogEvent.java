package com.netease.newsreader.newarch.base.dialog.simple;

/**
 * A click on a simple dialog: the dialog's tag and the list item chosen (-1 for none).
 */
public class SimpleDialogEvent {

    private final String tag;
    private final int selectedPosition;

    public SimpleDialogEvent(String tag, int selectedPosition) {
        this.tag = tag;
        this.selectedPosition = selectedPosition;
    }

    public String getTag() {
        return tag;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
