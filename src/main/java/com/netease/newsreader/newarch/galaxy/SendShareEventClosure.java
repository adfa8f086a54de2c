/*
 * Replays GalaxyEvents.sendShareEvent for around advice, reading three Strings and then the
 * JoinPoint from the closure's state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendShareEvent for the aspect's around advice.
 */
class SendShareEventClosure extends AroundClosure {

    SendShareEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slots 0 to 2 map in order to the three String parameters, and slot 3 to the JoinPoint.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendShareEvent((String) state[0], (String) state[1], (String) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
