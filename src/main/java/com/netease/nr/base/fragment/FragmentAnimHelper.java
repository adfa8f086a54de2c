package com.netease.nr.base.fragment;

import android.support.v4.app.FragmentTransaction;

/**
 * The animations a fragment transaction shows a screen coming in and going out with.
 */
public class FragmentAnimHelper {

    public static void applyEnterAnimation(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void applyExitAnimation(FragmentTransaction transaction) {
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
