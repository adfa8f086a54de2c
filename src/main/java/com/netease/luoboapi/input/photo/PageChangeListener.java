package com.netease.luoboapi.input.photo;

import android.support.v4.view.ViewPager;

/**
 * Keeps the preview's page number and selection number with the page shown.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ImagePreviewFragment fragment;

    PageChangeListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (fragment.indexView != null) {
            fragment.indexView.setText(position + 1 + "/" + fragment.images.size());
        }
        fragment.updateSelectState();
    }
}
