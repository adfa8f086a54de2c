/*
 * Glide stream loader for ImageModel. It asks the model for a url sized to the target's width and
 * height and fetches that url over HTTP.
 */
package com.netease.newsreader.newarch.glide.model;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.netease.newsreader.newarch.glide.RequestManager;

import java.io.InputStream;

/**
 * Fetches an ImageModel over HTTP from the url it gives for the requested size.
 */
public class ImageModelLoader implements StreamModelLoader<ImageModel> {

    public ImageModelLoader(RequestManager requestManager, Context context) {
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(ImageModel model, int width, int height) {
        String url = model == null ? null : model.getUrl(width, height);
        if (TextUtils.isEmpty(url)) {
            // A null model, or a null or empty url, yields no fetcher at all.
            return null;
        }
        // Each call builds a new HttpUrlFetcher bound to the url for this size.
        return new HttpUrlFetcher(new GlideUrl(url));
    }
}
