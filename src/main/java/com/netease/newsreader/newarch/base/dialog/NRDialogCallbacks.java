package com.netease.newsreader.newarch.base.dialog;

/**
 * Callbacks of the app's dialogs.
 */
public class NRDialogCallbacks {

    /**
     * Told when a dialog button is clicked, with the dialog.
     */
    public interface OnButtonClickListener<T extends NRDialogFragment> {
        void onClick(T dialog);
    }
}
