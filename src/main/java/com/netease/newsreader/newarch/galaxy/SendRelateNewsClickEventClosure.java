/*
 * Replays GalaxyEvents.sendRelateNewsClickEvent for around advice, with its String argument and
 * JoinPoint held in the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendRelateNewsClickEvent for the aspect's around advice.
 */
class SendRelateNewsClickEventClosure extends AroundClosure {

    SendRelateNewsClickEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slot 0 is cast to String and slot 1 to JoinPoint; a mismatch throws ClassCastException.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendRelateNewsClickEvent((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
