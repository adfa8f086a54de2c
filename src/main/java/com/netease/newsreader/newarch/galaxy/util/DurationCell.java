package com.netease.newsreader.newarch.galaxy.util;

/**
 * Measures how long a page is seen: the time from start to now, less the paused spans.
 */
public class DurationCell {

    private long duration;
    private long resumeTime;
    private boolean running;

    public void start(long startTime) {
        duration = 0L;
        resumeTime = startTime;
        running = true;
    }

    public void pause() {
        if (running) {
            duration += Math.max(0L, System.currentTimeMillis() - resumeTime);
            running = false;
        }
    }

    public void resume() {
        if (!running) {
            resumeTime = System.currentTimeMillis();
            running = true;
        }
    }

    public long getDuration() {
        return running ? duration + Math.max(0L, System.currentTimeMillis() - resumeTime) : duration;
    }
}
