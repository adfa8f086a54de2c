/*
 * Builds a one-button guide dialog whose content comes entirely from its arguments bundle, which
 * Builder writes and onCreateView reads back. The click listener travels outside the bundle:
 * Builder keeps it and hands it to the new dialog in onCreated, just before the dialog is shown. A
 * dialog recreated from its arguments alone therefore has no listener, and its button then only
 * dismisses.
 */
package com.netease.newsreader.newarch.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;

/**
 * A guide dialog: a title picture, a message, a content picture and one button. Style 1 gives
 * the button a filled background.
 */
public class NRGuideDialog extends NRDialogFragment {

    private NRDialogCallbacks.OnButtonClickListener<NRDialogFragment> buttonListener;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_guide_dialog, container, false);
        // With no arguments an empty bundle is used, so each key reads its default, 0 or null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // margin_top is in dp and becomes top padding in pixels: 20 dp on a density-3 screen gives
        // 60 px, and an unset margin gives 0.
        view.setPadding(0, (int) (args.getInt("margin_top") * getResources().getDisplayMetrics().density), 0, 0);
        ImageView title = (ImageView) view.findViewById(R.id.guide_dialog_title_image);
        // An unset title image reads as 0 and so hides the view.
        setImage(title, args.getInt("title_image"));
        ((TextView) view.findViewById(R.id.guide_dialog_message)).setText(args.getString("message"));
        setImage((ImageView) view.findViewById(R.id.guide_dialog_content_image), args.getInt("content_image"));
        TextView button = (TextView) view.findViewById(R.id.guide_dialog_button);
        button.setText(args.getString("button_text"));
        // Any other style, or none set (0), keeps the layout's own button background.
        if (args.getInt("button_style") == 1) {
            button.setBackgroundResource(R.drawable.base_guide_dialog_button);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open; the listener must dismiss it itself.
                if (buttonListener != null) {
                    buttonListener.onClick(NRGuideDialog.this);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    /**
     * A resource id of 0 hides the view, so an image that was never set leaves no empty space.
     */
    private static void setImage(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static class Builder extends DialogBuilder {

        private NRDialogCallbacks.OnButtonClickListener<NRDialogFragment> buttonListener;

        public Builder() {
            super(NRGuideDialog.class);
        }

        /**
         * Overridden only to return this Builder type, so a chain can go on to the guide setters.
         */
        @Override
        public Builder message(String message) {
            super.message(message);
            return this;
        }

        public Builder titleImage(int resId) {
            getArgs().putInt("title_image", resId);
            return this;
        }

        public Builder contentImage(int resId) {
            getArgs().putInt("content_image", resId);
            return this;
        }

        public Builder buttonStyle(int style) {
            getArgs().putInt("button_style", style);
            return this;
        }

        public Builder button(String text, NRDialogCallbacks.OnButtonClickListener<NRDialogFragment> listener) {
            getArgs().putString("button_text", text);
            // The listener stays in the builder; it cannot go into the bundle and reaches the
            // dialog only through onCreated.
            buttonListener = listener;
            return this;
        }

        /**
         * Space above the dialog, in dp.
         */
        public Builder marginTop(int dp) {
            // The raw dp value is stored; onCreateView converts it with the screen density.
            getArgs().putInt("margin_top", dp);
            return this;
        }

        /**
         * DialogBuilder.show calls this after the arguments are set and before the dialog is
         * shown.
         */
        @Override
        protected void onCreated(BaseDialogFragment2 dialog) {
            ((NRGuideDialog) dialog).buttonListener = buttonListener;
        }
    }
}
