// Stands in for Glide's obfuscated FutureTarget, handing on to a real Glide 3.7.0 FutureTarget.
package com.bumptech.glide.f;

import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.ExecutionException;

public class a_2<R> {

    private final FutureTarget<R> target;

    public a_2(FutureTarget<R> target) {
        this.target = target;
    }

    public R get() throws InterruptedException, ExecutionException {
        return target.get();
    }
}
