// Stands in for Glide's obfuscated RequestManager, handing on to the real Glide 3.7.0 RequestManager.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.model.stream.StreamFileLoader;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.File;

public class i {

    final RequestManager manager;
    private final Context context;

    i(RequestManager manager, Context context) {
        this.manager = manager;
        this.context = context.getApplicationContext();
    }

    public <T> b<T> a(StreamModelLoader<T> modelLoader) {
        return new b<T>(manager.using(modelLoader));
    }

    /** Files are read as streams, as images. */
    public c_2<File> a(File file) {
        return new d_2<File>(manager.using(new StreamFileLoader(context)).load(file));
    }

    public c_2<Integer> a(Integer resourceId) {
        return new d_2<Integer>(manager.load(resourceId));
    }

    public static class b<T> {

        private final RequestManager.ImageModelRequest<T> request;

        b(RequestManager.ImageModelRequest<T> request) {
            this.request = request;
        }

        public d_2<T> a(T model) {
            return new d_2<T>(request.load(model));
        }
    }
}
