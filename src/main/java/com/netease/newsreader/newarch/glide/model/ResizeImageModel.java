package com.netease.newsreader.newarch.glide.model;

/**
 * An image url and whether it may be resized; the url is fetched as it is for any size. Two models
 * of the same url and flag are the same image.
 */
public class ResizeImageModel extends ImageModel {

    private final String url;
    private final boolean useResize;

    public ResizeImageModel(String url, boolean useResize) {
        this.url = url;
        this.useResize = useResize;
    }

    @Override
    public String getUrl(int width, int height) {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResizeImageModel)) {
            return false;
        }
        ResizeImageModel other = (ResizeImageModel) o;
        return useResize == other.useResize && (url == null ? other.url == null : url.equals(other.url));
    }

    @Override
    public int hashCode() {
        return (url == null ? 0 : url.hashCode()) * 31 + (useResize ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ResizeImageModel{url=" + url + ", useResize=" + useResize + "}";
    }
}
