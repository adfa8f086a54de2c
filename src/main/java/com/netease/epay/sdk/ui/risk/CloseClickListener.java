/*
 * Forwards every click, whatever view was clicked, to the owning risk fragment's close() hook.
 */
package com.netease.epay.sdk.ui.risk;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseRiskFragment fragment;

    CloseClickListener(final BaseRiskFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(final View v) {
        fragment.close();
    }

}
