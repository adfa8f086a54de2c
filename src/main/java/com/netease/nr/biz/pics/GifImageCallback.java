/*
 * Receives an ImageRequest's result for a GIF page picture. On either outcome it clears the view's
 * tag under key -2. Then, only while the fragment still has its view, it shows the bitmap on
 * success and reports success or failure, with the given state, to PicShowFragment.updateGifState.
 */
package com.netease.nr.biz.pics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.netease.newsreader.newarch.glide.ImageRequest;

import java.io.File;

/**
 * Puts a fetched page picture into its view, and clears the loading mark so a failed one can be
 * tried again.
 */
public class GifImageCallback implements ImageRequest.Callback {

    private final PicShowFragment fragment;
    private final ImageView view;
    private final String state;

    public GifImageCallback(PicShowFragment fragment, ImageView view, String state, String loadUrl, String url,
            ImageRequest request, View progressView, boolean noCache) {
        this.fragment = fragment;
        this.view = view;
        this.state = state;
    }

    @Override
    public void onLoaded(Bitmap bitmap, File file) {
        // Cleared before the view check, so the mark goes even when the page is already gone.
        view.setTag(-2, null);
        if (fragment.getView() == null) {
            return;
        }
        view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        PicShowFragment.updateGifState(fragment, view, true, state);
    }

    @Override
    public void onFailed() {
        view.setTag(-2, null);
        if (fragment.getView() != null) {
            PicShowFragment.updateGifState(fragment, view, false, state);
        }
    }
}
