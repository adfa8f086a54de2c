/*
 * Receives an ImageRequest's result for a panorama page and acts only while the fragment still has
 * its view. It passes PicShowFragment.showDownloadedImage the holder with the fetched file and
 * true, or with null and false when the fetch failed.
 */
package com.netease.nr.biz.pics;

import android.graphics.Bitmap;

import com.netease.newsreader.newarch.glide.ImageRequest;

import java.io.File;

/**
 * Hands a fetched panorama file to its page holder, or tells the holder the fetch failed.
 */
public class PhotoLoadCallback implements ImageRequest.Callback {

    private final PicShowFragment fragment;
    private final PicShowFragment.PanoImgHolder holder;

    public PhotoLoadCallback(PicShowFragment fragment, ImageRequest request, PicShowFragment.PanoImgHolder holder,
            boolean animate, int width, int height) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onLoaded(Bitmap bitmap, File file) {
        if (fragment.getView() != null) {
            // The bitmap is not used; only the file goes on.
            PicShowFragment.showDownloadedImage(fragment, holder, file, true);
        }
    }

    @Override
    public void onFailed() {
        if (fragment.getView() != null) {
            PicShowFragment.showDownloadedImage(fragment, holder, null, false);
        }
    }
}
