/*
 * Replays GalaxyEvents.sendListItemClickEvent for around advice. It rebuilds the call from three
 * state slots: a NewsListItemData, a String and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendListItemClickEvent for the aspect's around advice.
 */
class SendListItemClickEventClosure extends AroundClosure {

    SendListItemClickEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slot 0 must hold a NewsListItemData or null, slot 1 a String and slot 2 the JoinPoint; the
     * call's result is not returned.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendListItemClickEvent((NewsListItemData) state[0], (String) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
