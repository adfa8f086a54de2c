/*
 * A pager adapter that builds a bare ImageView for each page and loads the page's picture with
 * Glide. A path starting with http is loaded from the network, and any other path from a file. It
 * keeps the list it was given, so the page count follows that list's contents.
 */
package com.netease.luoboapi.input.photo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.luoboapi.R.ResId;

import java.io.File;
import java.util.List;

/**
 * The preview pager: one picture a page, from a file or a URL.
 */
public class PreviewAdapter extends PagerAdapter {

    private final List<TuwenImageBean> images;
    private View.OnClickListener listener;

    public PreviewAdapter(List<TuwenImageBean> images) {
        this.images = images;
    }

    /**
     * Hears clicks on the pictures.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns the ImageView.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setId(ResId.photo_view);
        String path = images.get(position).getPath();
        // https paths also match this prefix. A null path leaves the page blank but still
        // clickable.
        if (path != null && path.startsWith("http")) {
            Glide.with(container.getContext()).load(path).into(imageView);
        } else if (path != null) {
            Glide.with(container.getContext()).load(new File(path)).into(imageView);
        }
        // The listener is read when each page is built, so pages built before setListener keep the
        // old listener.
        imageView.setOnClickListener(listener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the ImageView, so it can be removed directly.
        container.removeView((View) object);
    }
}
