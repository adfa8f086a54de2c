/*
 * Replays GalaxyEvents.sendPushOpenEvent for around advice. Its state holds a String, a boxed int,
 * a second String, and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendPushOpenEvent for the aspect's around advice.
 */
class SendPushOpenEventClosure extends AroundClosure {

    SendPushOpenEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The int parameter sits between the two Strings, so slot 1 is unboxed through
     * Conversions.intValue.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendPushOpenEvent((String) state[0], Conversions.intValue(state[1]), (String) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
