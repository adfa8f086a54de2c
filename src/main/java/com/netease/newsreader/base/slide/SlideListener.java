package com.netease.newsreader.base.slide;

/**
 * A screen that the slide-to-close gesture asks before it moves.
 */
public interface SlideListener {
}
