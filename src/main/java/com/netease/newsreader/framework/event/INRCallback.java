package com.netease.newsreader.framework.event;

/**
 * Answer channel of an event sent on the NR bus: a receiver hands its result back through it.
 */
public interface INRCallback {

    void onCallback(Object result);
}
