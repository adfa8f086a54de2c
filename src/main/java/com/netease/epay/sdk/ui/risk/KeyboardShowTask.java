/*
 * Runs after a delay and keeps asking the input method manager to show the soft keyboard for one
 * view until it reports success. The result is written into the fragment's shared keyboardShown
 * flag, so a run that starts with the flag already true does nothing.
 */
package com.netease.epay.sdk.ui.risk;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.netease.epay.sdk.util.ActivityCallback;

class KeyboardShowTask implements ActivityCallback {
    final BaseRiskFragment fragment;
    final View view;

    KeyboardShowTask(final BaseRiskFragment f, final View v) {
        fragment = f;
        view = v;
    }

    @Override
    public void onFinished() {
        int tryCount = 0;
        // tryCount runs from 0 to 15, so at most 16 showSoftInput calls are made.
        while (!fragment.keyboardShown && tryCount <= 15) {
            if (fragment.getActivity() != null && fragment.getActivity().getSystemService("input_method") != null) {
                InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                fragment.keyboardShown = imm.showSoftInput(view, 0);
                tryCount++;
            } else {
                // With no activity or no service there is nothing to call; setting the flag ends
                // the loop, since tryCount does not grow on this branch.
                fragment.keyboardShown = true;
            }
        }
    }

}
