/*
 * A ViewPager that passes each scroll change to an optional listener. It also watches touches for
 * a leftward swipe that ends on the last page and reports it as a swipe out. ViewPager still
 * handles the touches itself, except that one kind of exception from it is turned into an
 * unhandled touch.
 */
package com.netease.nr.biz.pics;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The photo pager: tells its listener of each scroll, and of a swipe past the last page.
 */
public class HackyViewPager extends ViewPager {

    public interface OnScrollChangedListener {
        void onScrollChanged(ViewPager pager, int left, int top, int oldLeft, int oldTop);
    }

    public interface OnSwipeOutListener {
        void onSwipeOutAtEnd();
    }

    private OnScrollChangedListener scrollChangedListener;
    private OnSwipeOutListener swipeOutListener;
    /**
     * X of the last ACTION_DOWN, compared at ACTION_UP to tell the swipe's direction.
     */
    private float downX;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        swipeOutListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getAdapter() != null
                && getCurrentItem() == getAdapter().getCount() - 1 && ev.getX() < downX
                && swipeOutListener != null) {
            swipeOutListener.onSwipeOutAtEnd();
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // a zoomed photo can hand the pager a pointer it no longer tracks
            return false;
        }
    }
}
