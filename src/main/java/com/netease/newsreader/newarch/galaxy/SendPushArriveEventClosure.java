/*
 * Replays GalaxyEvents.P0sendPushArriveEvent for around advice, rebuilding the call from three
 * Strings, a boxed int and the JoinPoint held in state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.P0sendPushArriveEvent for the aspect's around advice.
 */
class SendPushArriveEventClosure extends AroundClosure {

    SendPushArriveEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Conversions.intValue unboxes slot 3 to the primitive int parameter; slot 4 holds the
     * JoinPoint, and the method returns null.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.P0sendPushArriveEvent((String) state[0], (String) state[1], (String) state[2],
                Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
