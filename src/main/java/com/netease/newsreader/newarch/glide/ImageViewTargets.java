package com.netease.newsreader.newarch.glide;

import android.widget.ImageView;

import com.bumptech.glide.f.b.j;
import com.bumptech.glide.load.resource.a.b_2;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Targets that show loaded images in an ImageView.
 */
public class ImageViewTargets {

    public static j<b_2> create(ImageView imageView) {
        return new DrawableTarget(imageView);
    }

    private static class DrawableTarget extends ImageViewTarget<b_2> implements j<b_2> {

        DrawableTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(b_2 resource, GlideAnimation<? super b_2> glideAnimation) {
            super.onResourceReady(resource, glideAnimation);
            resource.start();
        }

        @Override
        protected void setResource(b_2 resource) {
            view.setImageDrawable(resource);
        }
    }
}
