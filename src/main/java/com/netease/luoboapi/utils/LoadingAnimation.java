/*
 * Plays a frame-by-frame animation by posting itself on a Handler bound to the main looper. Each
 * run shows the next resource id on the image view and posts itself again after a fixed delay.
 * After the last frame it wraps to the first when loop is set, and otherwise stops. start, stop
 * and release toggle the running flag and the pending post, and release also drops the view. The
 * constructor starts the animation at once.
 */
package com.netease.luoboapi.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows the frames one after another on the image view, starting at once.
 */
public class LoadingAnimation implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private final int[] frames;
    private final long frameDuration;
    private final boolean loop;
    private int index;
    private boolean running;

    /**
     * @param fps frames per second
     */
    public LoadingAnimation(ImageView imageView, int[] frames, int fps, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        // Integer division, so 12 fps gives 83 ms per frame. An fps of 0 or less is treated as 1,
        // giving 1000 ms.
        this.frameDuration = 1000 / Math.max(fps, 1);
        this.loop = loop;
        start();
    }

    public void start() {
        // The running guard keeps a second start from posting a second chain of runs. An empty
        // frame array or a released view never starts.
        if (running || imageView == null || frames.length == 0) {
            return;
        }
        running = true;
        index = 0;
        handler.post(this);
    }

    public void stop() {
        running = false;
        // Removing the pending post keeps a queued run from firing after stop.
        handler.removeCallbacks(this);
    }

    public void release() {
        stop();
        imageView = null;
    }

    @Override
    public void run() {
        if (!running || imageView == null) {
            return;
        }
        if (index >= frames.length) {
            if (!loop) {
                running = false;
                return;
            }
            index = 0;
        }
        // A -1 id skips the update, so the previous picture stays on screen for that slot's
        // duration.
        if (frames[index] != -1) {
            imageView.setImageResource(frames[index]);
        }
        index++;
        handler.postDelayed(this, frameDuration);
    }
}
