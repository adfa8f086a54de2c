/*
 * Tries to open the soft keyboard for a view on each layout pass until one attempt succeeds, then
 * removes itself on the next pass.
 */
package com.netease.epay.sdk.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements OnGlobalLayoutListener
{
    final BaseTitleActivity activity;
    final View view;

    ShowKeyboardListener(BaseTitleActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        // softInputShown lives on the activity, so one success stops every such listener on that
        // activity.
        if(activity.softInputShown)
        {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A false result leaves the flag unset, so the next layout pass tries again.
        activity.softInputShown = imm.showSoftInput(view, 0);
    }
}
