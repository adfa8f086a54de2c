// Stands in for Glide's obfuscated RequestListener: told when a request fails or its resource is ready.
package com.bumptech.glide.f;

import com.bumptech.glide.f.b.j;

public interface f<T, R> {

    boolean a(Exception e, T model, j<R> target, boolean isFirstResource);

    boolean a(R resource, T model, j<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
