/*
 * Builds Glide targets that place a loaded GlideDrawable into an ImageView and then start it, so
 * animated drawables play once they are shown.
 */
package com.netease.newsreader.newarch.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Targets that show loaded images in an ImageView.
 */
public class ImageViewTargets {

    public static Target<GlideDrawable> create(ImageView imageView) {
        return new DrawableTarget(imageView);
    }

    private static class DrawableTarget extends ImageViewTarget<GlideDrawable> {

        DrawableTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            super.onResourceReady(resource, glideAnimation);
            // The superclass call sets the drawable first, and only then is it started.
            resource.start();
        }

        @Override
        protected void setResource(GlideDrawable resource) {
            // Sets the drawable directly on the view when the superclass hands over a ready
            // resource.
            view.setImageDrawable(resource);
        }
    }
}
