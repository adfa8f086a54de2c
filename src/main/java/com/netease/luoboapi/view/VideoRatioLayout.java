/*
 * Sets its own height from the measured width so the player keeps its aspect ratio. setPortrait
 * switches the ratio and asks for a new layout.
 */
package com.netease.luoboapi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Keeps the player 16:9 under a landscape video, and 3:4 under a portrait one.
 */
public class VideoRatioLayout extends FrameLayout {

    private boolean portrait;

    public VideoRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 1080, landscape gives 607 (integer division) and portrait gives 1440.
        // The incoming height spec is ignored.
        int height = portrait ? width * 4 / 3 : width * 9 / 16;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
