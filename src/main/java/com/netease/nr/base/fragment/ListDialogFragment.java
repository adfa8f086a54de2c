/*
 * Shows a list of texts in an AlertDialog and reports the tapped position to a listener. Callers
 * fill the fragment through Builder, which writes the items and the listener straight into its
 * fields instead of into arguments, and then call show with an activity. onCreateDialog turns the
 * items into the dialog's rows, so the position the listener gets is an index into the list passed
 * to setItems.
 */
package com.netease.nr.base.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing texts; the listener hears the chosen position.
 */
public class ListDialogFragment extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> items = new ArrayList<String>();
    private OnItemClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the system recreates has lost its items and listener: it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setItems(items.toArray(new String[items.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onItemClick(which);
                        }
                    }
                }).create();
    }

    /**
     * Adds the dialog under the fixed tag "list_dialog".
     */
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "list_dialog");
    }

    public static class Builder {
        private final ListDialogFragment fragment = new ListDialogFragment();

        public Builder setItems(List<String> items) {
            // Copies the list, so later changes to the caller's list do not reach the dialog; a
            // null list throws here.
            fragment.items = new ArrayList<String>(items);
            return this;
        }

        public Builder setListener(OnItemClickListener listener) {
            fragment.listener = listener;
            return this;
        }

        /**
         * Returns the same fragment on every call, so setters called after build still change it.
         */
        public ListDialogFragment build() {
            return fragment;
        }
    }
}
