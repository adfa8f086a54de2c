package com.netease.newsreader.base.slide;

import android.view.MotionEvent;

/**
 * A screen that the slide-to-close gesture asks before it moves, and tells how far it moved.
 */
public interface SlideListener {

    boolean canPageSlide(MotionEvent event);

    void onPageSlide(int slide, int percent);
}
