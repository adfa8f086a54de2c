/*
 * Gathers a dialog's options into one Bundle. In show it creates the dialog class by reflection,
 * attaches the bundle and the optional target fragment, lets the onCreated hook of a subclass see
 * the new instance, then shows it. Subclasses add their own keys through getArgs, and the dialogs
 * read the same keys back.
 */
package com.netease.newsreader.newarch.base.dialog.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Collects a dialog's arguments and shows a new instance of the dialog class with them.
 */
public class DialogBuilder {

    private final Class<? extends BaseDialogFragment2> dialogClass;
    private final Bundle args = new Bundle();
    /**
     * Optional; with no target, setTargetFragment is never called.
     */
    private Fragment target;
    private int requestCode;

    public DialogBuilder(Class<? extends BaseDialogFragment2> dialogClass) {
        this.dialogClass = dialogClass;
    }

    public DialogBuilder title(String title) {
        args.putString("title", title);
        return this;
    }

    public DialogBuilder message(String message) {
        args.putString("message", message);
        return this;
    }

    public DialogBuilder tag(String tag) {
        args.putString("tag", tag);
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        args.putBoolean("cancelable", cancelable);
        return this;
    }

    /**
     * The target fragment hears the dialog's clicks when no other listener is set.
     */
    public DialogBuilder target(Fragment fragment, int requestCode) {
        this.target = fragment;
        this.requestCode = requestCode;
        return this;
    }

    public Bundle getArgs() {
        return args;
    }

    /**
     * Hook for options that cannot live in the Bundle, such as listeners; it runs after the
     * arguments and target are set and before showing.
     */
    protected void onCreated(BaseDialogFragment2 dialog) {
    }

    public BaseDialogFragment2 show(FragmentActivity activity) {
        BaseDialogFragment2 dialog;
        try {
            // Needs a public no-argument constructor on a concrete class; any reflective failure
            // is rethrown as IllegalStateException.
            dialog = dialogClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        dialog.setArguments(args);
        if (target != null) {
            dialog.setTargetFragment(target, requestCode);
        }
        onCreated(dialog);
        // An unset tag gives null.
        dialog.show(activity.getSupportFragmentManager(), args.getString("tag"));
        return dialog;
    }
}
