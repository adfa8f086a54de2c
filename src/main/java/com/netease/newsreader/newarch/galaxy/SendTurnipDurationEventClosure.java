/*
 * Replays GalaxyEvents.sendTurnipDurationEvent for around advice, reading a String, a boxed long
 * and the JoinPoint from the closure's state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendTurnipDurationEvent for the aspect's around advice.
 */
class SendTurnipDurationEventClosure extends AroundClosure {

    SendTurnipDurationEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Conversions.longValue unboxes slot 1 back to the primitive long parameter, which the state
     * array can hold only as a wrapper object.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendTurnipDurationEvent((String) state[0], Conversions.longValue(state[1]),
                (JoinPoint) state[2]);
        return null;
    }
}
