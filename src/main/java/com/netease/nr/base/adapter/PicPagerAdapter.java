/*
 * Pages are the views themselves: isViewFromObject compares by identity and destroyItem casts the
 * object to a View and removes it, so a subclass's instantiateItem has to add its page view to the
 * container and return that view.
 */
package com.netease.nr.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The photo viewer's pages; each page has a type (0 photo, 1 related sets, 3 ad).
 */
public abstract class PicPagerAdapter extends PagerAdapter {

    public abstract int getPageType(int position);

    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping any.
        return POSITION_NONE;
    }
}
