/*
 * Forwards every click, whatever view was clicked, to the owning risk fragment's back() hook.
 */
package com.netease.epay.sdk.ui.risk;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseRiskFragment fragment;

    BackClickListener(final BaseRiskFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View v) {
        fragment.back();
    }

}
