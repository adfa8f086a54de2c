/*
 * Replays the three-argument overload of GalaxyEvents.sendEntranceEvent from the state the aspect
 * captured: two Strings, then the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendEntranceEvent for the aspect's around advice.
 */
class SendEntranceEventWithCityClosure extends AroundClosure {

    SendEntranceEventWithCityClosure(Object[] state) {
        super(state);
    }

    /**
     * If the state array has fewer than three slots, run throws ArrayIndexOutOfBoundsException
     * before the call is made.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendEntranceEvent((String) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
