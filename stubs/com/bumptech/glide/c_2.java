// Stands in for Glide's obfuscated GenericRequestBuilder, handing on to a real Glide 3.7.0 request builder.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class c_2<T> {

    final GenericRequestBuilder<T, ?, ?, ?> builder;
    /** With skipNetwork set, into() only shows the placeholder and fetches nothing. */
    boolean skipNetwork;
    int placeholderId;

    c_2(GenericRequestBuilder<T, ?, ?, ?> builder) {
        this.builder = builder;
    }

    /** Integer.MIN_VALUE keeps the original size. */
    public c_2<T> a(int width, int height) {
        builder.override(width, height);
        return this;
    }

    /** Skips the memory cache. */
    public c_2<T> a(boolean skipMemoryCache) {
        builder.skipMemoryCache(skipMemoryCache);
        return this;
    }

    public c_2<T> a(DiskCacheStrategy strategy) {
        builder.diskCacheStrategy(strategy);
        return this;
    }

    /** Cross-fade duration in milliseconds (drawable requests only). */
    public c_2<T> a(int duration) {
        if (builder instanceof DrawableRequestBuilder) {
            ((DrawableRequestBuilder<T>) builder).crossFade(duration);
        }
        return this;
    }

    public c_2<T> c(boolean skipNetwork) {
        this.skipNetwork = skipNetwork;
        return this;
    }

    /** No animation. */
    public c_2<T> d() {
        builder.dontAnimate();
        return this;
    }

    /** Decode format (bitmap requests only). */
    public c_2<T> a(DecodeFormat format) {
        if (builder instanceof BitmapRequestBuilder) {
            ((BitmapRequestBuilder<T, ?>) builder).format(format);
        }
        return this;
    }

    public void a(ImageView view) {
        if (skipNetwork) {
            if (placeholderId != 0) {
                view.setImageResource(placeholderId);
            }
            return;
        }
        builder.into(view);
    }

    /** Loads into a future target of the given size. */
    public a_2 d(int width, int height) {
        return new a_2(builder.into(width, height));
    }
}
