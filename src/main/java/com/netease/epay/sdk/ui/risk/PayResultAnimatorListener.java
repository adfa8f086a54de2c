/*
 * Drives the height animation of the red-packet panel in PayResultFragment. On each frame the
 * animated int is copied into the panel's own layout params, and the params are reapplied so the
 * panel is laid out again at that height.
 */
package com.netease.epay.sdk.ui.risk;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class PayResultAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final PayResultFragment owner;
    final LinearLayout.LayoutParams params;

    PayResultAnimatorListener(PayResultFragment owner, LinearLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        params.height = value;
        owner.redpaperLayout.setLayoutParams(params);
    }
}
