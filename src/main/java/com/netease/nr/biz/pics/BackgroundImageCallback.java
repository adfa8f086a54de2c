/*
 * Receives an ImageRequest's result for a page picture. It shows the bitmap in the given view only
 * while the fragment still has its view; a failed fetch changes nothing.
 */
package com.netease.nr.biz.pics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.newsreader.newarch.glide.ImageRequest;

import java.io.File;

/**
 * Puts a fetched full-page picture (the ad page's) into its view while the page is still shown.
 */
public class BackgroundImageCallback implements ImageRequest.Callback {

    private final PicShowFragment fragment;
    private final ImageView view;

    public BackgroundImageCallback(PicShowFragment fragment, ImageView view, ViewGroup group, ImageRequest request) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap, File file) {
        // getView is null once the fragment's view is gone, so a late answer is dropped instead of
        // touching a detached view.
        if (fragment.getView() != null) {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    @Override
    public void onFailed() {
    }
}
