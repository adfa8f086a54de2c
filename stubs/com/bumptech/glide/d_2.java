// Stands in for Glide's obfuscated DrawableTypeRequest, handing on to the real Glide 3.7.0 DrawableTypeRequest.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.f.f;
import com.bumptech.glide.load.resource.a.b_2;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class d_2<T> extends c_2<T> {

    private final DrawableTypeRequest<T> request;

    d_2(DrawableTypeRequest<T> request) {
        super(request);
        this.request = request;
    }

    public d_2<T> a(Priority priority) {
        request.priority(priority);
        return this;
    }

    public d_2<T> c(int placeholderId) {
        this.placeholderId = placeholderId;
        request.placeholder(placeholderId);
        return this;
    }

    public d_2<T> a(final f<T, b_2> listener) {
        request.listener(new RequestListener<T, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, T model, Target<GlideDrawable> target, boolean isFirstResource) {
                return listener.a(e, model, unwrap(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, T model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return listener.a(new b_2(resource), model, unwrap(target), isFromMemoryCache, isFirstResource);
            }
        });
        return this;
    }

    /** Loads into a target of b_2 drawables. */
    public <Y extends j<b_2>> Y b(Y target) {
        if (skipNetwork) {
            target.onLoadStarted(placeholderId != 0 ? request.context.getResources().getDrawable(placeholderId) : null);
            return target;
        }
        request.into(new TargetAdapter(target));
        return target;
    }

    /** Downloads the source to a file; the future gives the File. */
    public a_2 c(int width, int height) {
        return new a_2(request.downloadOnly(width, height));
    }

    public <Y extends j<File>> Y a(Y target) {
        return request.downloadOnly(target);
    }

    /** A bitmap request for the same model. */
    public c_2<T> j() {
        return new c_2<T>(request.asBitmap());
    }

    private static j<b_2> unwrap(Target<GlideDrawable> target) {
        return target instanceof TargetAdapter ? ((TargetAdapter) target).target : null;
    }

    /** Hands Glide's drawables on to a target of b_2. */
    private static class TargetAdapter implements Target<GlideDrawable> {

        final j<b_2> target;

        TargetAdapter(j<b_2> target) {
            this.target = target;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            target.onLoadFailed(e, errorDrawable);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            target.onResourceReady(new b_2(resource), null);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            target.onLoadCleared(placeholder);
        }

        @Override
        public void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
            target.getSize(cb);
        }

        @Override
        public void setRequest(com.bumptech.glide.request.Request request) {
            target.setRequest(request);
        }

        @Override
        public com.bumptech.glide.request.Request getRequest() {
            return target.getRequest();
        }

        @Override
        public void onStart() {
            target.onStart();
        }

        @Override
        public void onStop() {
            target.onStop();
        }

        @Override
        public void onDestroy() {
            target.onDestroy();
        }
    }
}
