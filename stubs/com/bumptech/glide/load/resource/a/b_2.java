// Stands in for Glide's obfuscated GlideDrawable: draws the real Glide 3.7.0 drawable it wraps.
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

public class b_2 extends DrawableWrapper implements Animatable {

    private final GlideDrawable drawable;

    public b_2(GlideDrawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    @Override
    public void start() {
        drawable.start();
    }

    @Override
    public void stop() {
        drawable.stop();
    }

    @Override
    public boolean isRunning() {
        return drawable.isRunning();
    }
}
