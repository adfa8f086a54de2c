package com.netease.nr.biz.pics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The progress shown while a GIF page loads in full.
 */
public class LoadGifProgressBar extends ProgressBar {

    public LoadGifProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        setVisibility(View.GONE);
    }

    public void finishLoading() {
        setProgress(getMax());
    }

    /**
     * Stays shown, stopped, to tell the full picture did not load.
     */
    public void showFailed() {
        setIndeterminate(false);
        setProgress(0);
    }
}
