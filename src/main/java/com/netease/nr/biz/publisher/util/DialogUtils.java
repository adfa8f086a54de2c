/*
 * Builds two-button alert dialogs as DialogFragments. Title, message and button texts travel in
 * the arguments Bundle, while the click listener lives only in a field. createDialog fills both,
 * and show adds the fragment to a FragmentActivity under a tag. showDialog combines the two for a
 * dialog whose positive button opens the app's system settings page. The "settings" flag in the
 * arguments lets that dialog keep working after recreation has dropped its listener.
 */
package com.netease.nr.biz.publisher.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * The publisher's two-button dialogs.
 */
public class DialogUtils {

    public interface OnButtonClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    /**
     * A dialog whose positive button opens the app's settings page (to turn a permission on).
     */
    public static void showDialog(final Activity activity, String title, String message, String negative, String positive, String tag) {
        // The negative button only closes the dialog.
        ButtonDialog dialog = createDialog(title, message, negative, positive, new OnButtonClickListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        // The flag is put after createDialog into the same Bundle the fragment saves, so a
        // recreated dialog can open settings by itself once the anonymous listener is gone.
        dialog.getArguments().putBoolean("settings", true);
        show(activity, tag, dialog);
    }

    /**
     * A null title or button text leaves that part out.
     */
    public static ButtonDialog createDialog(String title, String message, String negative, String positive, OnButtonClickListener listener) {
        ButtonDialog dialog = new ButtonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("negative", negative);
        args.putString("positive", positive);
        dialog.setArguments(args);
        // The listener is a plain field, not part of the Bundle, so it is lost when the system
        // recreates the fragment.
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Shows the dialog unless one with the same tag is showing.
     */
    public static void show(Activity activity, String tag, ButtonDialog dialog) {
        // Only support-library activities can host the fragment. A plain or finishing activity
        // gets no dialog, and nothing tells the caller.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // A second call with a tag already in the manager is dropped, not queued, and its dialog
        // and listener are discarded.
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(fragmentActivity.getSupportFragmentManager(), tag);
    }

    public static class ButtonDialog extends DialogFragment {

        private OnButtonClickListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A choice dialog that the system recreates has lost its listener: it closes. The
            // settings dialog needs none.
            if (listener == null && !getArguments().getBoolean("settings")) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(args.getString("title"))
                    .setMessage(args.getString("message"));
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without a listener only the settings dialog acts, and only on its positive
                    // button. getActivity() is checked because it is null once the fragment is
                    // detached.
                    if (listener == null) {
                        if (which == DialogInterface.BUTTON_POSITIVE && getArguments().getBoolean("settings") && getActivity() != null) {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getActivity().getPackageName(), null)));
                        }
                        return;
                    }
                    // Every button other than positive reaches onNegativeClick.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        listener.onPositiveClick();
                    } else {
                        listener.onNegativeClick();
                    }
                }
            };
            // When both texts are null the dialog has no buttons and closes only by being
            // cancelled.
            if (args.getString("negative") != null) {
                builder.setNegativeButton(args.getString("negative"), clickListener);
            }
            if (args.getString("positive") != null) {
                builder.setPositiveButton(args.getString("positive"), clickListener);
            }
            return builder.create();
        }
    }
}
