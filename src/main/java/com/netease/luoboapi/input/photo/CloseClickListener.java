/*
 * A click listener that finishes the activity hosting the given fragment, and does nothing once
 * the fragment has no activity.
 */
package com.netease.luoboapi.input.photo;

import android.support.v4.app.Fragment;
import android.view.View;

class CloseClickListener implements View.OnClickListener {

    private final Fragment fragment;

    CloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
