/*
 * Replays GalaxyEvents.sendLoginEvent for around advice, reading two Strings and then the
 * JoinPoint from the captured state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendLoginEvent for the aspect's around advice.
 */
class SendLoginEventClosure extends AroundClosure {

    SendLoginEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slots 0 and 1 are the two String parameters in order, and slot 2 is the JoinPoint.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendLoginEvent((String) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
