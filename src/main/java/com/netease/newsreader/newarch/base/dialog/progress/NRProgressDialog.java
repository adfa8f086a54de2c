/*
 * A progress dialog whose only options are whether it can be cancelled and a message string
 * resource, both read from its arguments. Builder makes it non-cancelable by default. Its
 * protected constructor lets a subclass of the dialog keep that default while passing its own
 * class.
 */
package com.netease.newsreader.newarch.base.dialog.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.base.dialog.base.BaseDialogFragment2;
import com.netease.newsreader.newarch.base.dialog.base.DialogBuilder;

/**
 * A spinning wheel with a message, shown while work goes on; the caller dismisses it.
 */
public class NRProgressDialog extends BaseDialogFragment2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default true applies only when the key is absent; dialogs from Builder always carry
        // it, false unless cancelable(true) was called afterwards.
        setCancelable(getArguments().getBoolean("cancelable", true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_progress_dialog, container, false);
        // a dialog without a message shows none
        if (getArguments().getInt("message_res") != 0) {
            ((TextView) view.findViewById(R.id.progress_dialog_message)).setText(getArguments().getInt("message_res"));
        }
        return view;
    }

    public static class Builder extends DialogBuilder {

        public Builder() {
            this(NRProgressDialog.class);
        }

        /**
         * Subclasses pass their own dialog class here and still get cancelable(false) first.
         */
        protected Builder(Class<? extends NRProgressDialog> dialogClass) {
            super(dialogClass);
            cancelable(false);
        }

        /**
         * Stores a string resource id under message_res. onCreateView reads only that key, so the
         * String message of DialogBuilder is not shown.
         */
        public Builder message(int resId) {
            getArgs().putInt("message_res", resId);
            return this;
        }
    }
}
