/*
 * A click listener that ends the picker's activity with RESULT_OK and no data intent, so the
 * caller gets only the result code.
 */
package com.netease.luoboapi.input.photo;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Ends the picker with the selection made.
 */
class DoneClickListener implements View.OnClickListener {

    private final Fragment fragment;

    DoneClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            // The result is set before finish so that it reaches the calling activity.
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }
}
