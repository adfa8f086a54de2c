/*
 * Replays GalaxyEvents.sendHouseNewsEvent for around advice, reading a String and the JoinPoint
 * from the captured state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendHouseNewsEvent for the aspect's around advice.
 */
class SendHouseNewsEventClosure extends AroundClosure {

    SendHouseNewsEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The casts fail with ClassCastException if the state slots are out of order.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendHouseNewsEvent((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
