/*
 * Builds a dialog of image, title, message and two buttons from a Bundle: the Builder writes keys
 * such as "image", "title_res", "positive" and "positive_color" into the arguments, and
 * onCreateView reads them back to fill or hide each view. Click listeners do not go into the
 * Bundle; Builder.onCreated copies them into the dialog's fields after the dialog is created.
 * Every button click runs its listener first and then dismisses the dialog.
 */
package com.netease.newsreader.newarch.base.dialog.standard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;

/**
 * A dialog with an image, a title, a message and two buttons; a button runs its click listener,
 * then the dialog closes.
 */
public class NRStandardDialog extends BaseDialogFragment2 {

    /**
     * Set by Builder.onCreated; when null, the button only dismisses the dialog.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as true, so the dialog is cancelable unless the arguments say false.
        setCancelable(getArguments().getBoolean("cancelable", true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_standard_dialog, container, false);
        Bundle args = getArguments();
        ImageView image = (ImageView) view.findViewById(R.id.standard_dialog_image);
        // getInt gives 0 for an absent key, so 0 means no image and the view is hidden with GONE.
        if (args.getInt("image") != 0) {
            image.setImageResource(args.getInt("image"));
            // Stored by imagePadding in left, top, right, bottom order, which matches setPadding's
            // arguments; the array must hold four entries.
            int[] padding = args.getIntArray("image_padding");
            if (padding != null) {
                image.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
        } else {
            image.setVisibility(View.GONE);
        }
        setText((TextView) view.findViewById(R.id.standard_dialog_title), args, "title");
        setText((TextView) view.findViewById(R.id.standard_dialog_message), args, "message");
        bindButton((TextView) view.findViewById(R.id.standard_dialog_positive), args, "positive", positiveListener);
        bindButton((TextView) view.findViewById(R.id.standard_dialog_negative), args, "negative", negativeListener);
        return view;
    }

    /**
     * The text is the string under key, else the string resource under key + "_res"; a view
     * with neither is hidden.
     */
    private void setText(TextView view, Bundle args, String key) {
        String text = args.getString(key);
        // A plain string wins over a resource: after positiveButton("OK", l), the button shows OK
        // even if "positive_res" was also set.
        if (text == null && args.getInt(key + "_res") != 0) {
            text = getString(args.getInt(key + "_res"));
        }
        view.setText(text);
        // Null or empty text hides the view, so a title or button the builder never set takes no
        // space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void bindButton(TextView button, Bundle args, String key, final View.OnClickListener listener) {
        setText(button, args, key);
        // 0 means no colour was set, and the layout's own text colour stays.
        if (args.getInt(key + "_color") != 0) {
            button.setTextColor(getResources().getColor(args.getInt(key + "_color")));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, and the state-loss variant lets the click dismiss even
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Each setter writes one key into the argument Bundle and returns this for chaining; calling a
     * button setter again replaces that button's listener.
     */
    public static class Builder extends DialogBuilder {

        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder() {
            super(NRStandardDialog.class);
        }

        public Builder image(int resId) {
            getArgs().putInt("image", resId);
            return this;
        }

        public Builder imagePadding(int left, int top, int right, int bottom) {
            getArgs().putIntArray("image_padding", new int[]{left, top, right, bottom});
            return this;
        }

        public Builder title(int resId) {
            getArgs().putInt("title_res", resId);
            return this;
        }

        public Builder description(int resId) {
            getArgs().putInt("message_res", resId);
            return this;
        }

        public Builder positiveButton(int resId, View.OnClickListener listener) {
            getArgs().putInt("positive_res", resId);
            positiveListener = listener;
            return this;
        }

        public Builder positiveButton(String text, View.OnClickListener listener) {
            getArgs().putString("positive", text);
            positiveListener = listener;
            return this;
        }

        public Builder negativeButton(int resId, View.OnClickListener listener) {
            getArgs().putInt("negative_res", resId);
            negativeListener = listener;
            return this;
        }

        public Builder negativeButton(String text, View.OnClickListener listener) {
            getArgs().putString("negative", text);
            negativeListener = listener;
            return this;
        }

        public Builder positiveButtonColor(int colorResId) {
            getArgs().putInt("positive_color", colorResId);
            return this;
        }

        public Builder negativeButtonColor(int colorResId) {
            getArgs().putInt("negative_color", colorResId);
            return this;
        }

        /**
         * Hands the builder's listeners to the new dialog; the cast relies on DialogBuilder
         * creating the class passed to super in the constructor.
         */
        @Override
        protected void onCreated(BaseDialogFragment2 dialog) {
            ((NRStandardDialog) dialog).positiveListener = positiveListener;
            ((NRStandardDialog) dialog).negativeListener = negativeListener;
        }
    }
}
