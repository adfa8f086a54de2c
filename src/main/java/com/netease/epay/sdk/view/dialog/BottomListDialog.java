/*
 * Wraps a title-less Dialog that shows a given view as a full-width panel anchored to the bottom
 * of the screen and sized to its content. dismiss does nothing when the panel is not showing.
 */
package com.netease.epay.sdk.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出的列表面板
 */
public class BottomListDialog {
    private final Dialog dialog;

    public BottomListDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void show(View view) {
        // A view can have only one parent, so it is detached from any earlier container before
        // setContentView adopts it; this lets the same view be shown again.
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
