package com.netease.newsreader.newarch.glide.model;

/**
 * An image to load: gives the url to fetch for the size the view asks for.
 */
public abstract class ImageModel {

    public abstract String getUrl(int width, int height);
}
