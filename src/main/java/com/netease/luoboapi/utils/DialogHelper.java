/*
 * Builds and shows AlertDialogs from the support library. Most are single-button dialogs that the
 * user can't cancel; they run an optional Runnable and can place their window by gravity. Another
 * kind has two buttons and hands both to one listener. Every method shows the dialog before
 * returning it, so the caller keeps a handle it can dismiss later.
 */
package com.netease.luoboapi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

public class DialogHelper {

    /**
     * A dialog with one OK button that runs the callback (when given) after the dialog closes.
     */
    public static AlertDialog showMessageDialog(Context context, String title, String message, final Runnable onConfirm) {
        // Because setCancelable(false) is set, back and outside touches don't close it, so the OK
        // button is the only way out.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null callback just lets the button close the dialog.
                        if (onConfirm != null) {
                            onConfirm.run();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, int gravity, int messageRes, Runnable onConfirm) {
        // Uses the platform's standard OK label for the button.
        return showConfirmDialog(context, gravity, messageRes, android.R.string.ok, onConfirm);
    }

    public static AlertDialog showConfirmDialog(Context context, int gravity, int messageRes, int confirmRes, final Runnable onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setCancelable(false)
                .setPositiveButton(confirmRes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirm != null) {
                            onConfirm.run();
                        }
                    }
                })
                .create();
        // NO_GRAVITY keeps the default placement of the window. getWindow is checked for null
        // before the gravity is set.
        if (gravity != Gravity.NO_GRAVITY && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
        dialog.show();
        return dialog;
    }

    /**
     * A 0 title or message leaves that part out. The listener hears both the OK and the cancel
     * button.
     */
    public static AlertDialog show(Activity activity, int titleRes, int messageRes, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        // The listener tells the buttons apart by its which argument. This dialog stays
        // cancelable, so back closes it without calling the listener at all.
        AlertDialog dialog = builder.setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
        dialog.show();
        return dialog;
    }
}
