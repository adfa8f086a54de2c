package com.netease.newsreader.newarch.base.event;

/**
 * A screen part that the host hands events on to: 1 back pressed, 2 action bar clicked, 6 an
 * activity result (ActivityResultEventData).
 */
public interface IEventHandler {

    /**
     * @return true when the event is consumed
     */
    boolean onEvent(int eventType, IEventData data);

    boolean isEventTarget(int eventType, IEventData data);
}
