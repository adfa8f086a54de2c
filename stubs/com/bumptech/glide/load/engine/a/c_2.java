// Stands in for Glide's obfuscated BitmapPool, handing on to the real Glide 3.7.0 bitmap pool.
package com.bumptech.glide.load.engine.a;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class c_2 implements BitmapPool {

    private final BitmapPool pool;

    public c_2(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public int getMaxSize() {
        return pool.getMaxSize();
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        pool.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public boolean put(Bitmap bitmap) {
        return pool.put(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
