/*
 * Replays GalaxyEvents.sendSubscribeEvent for around advice. Six state slots hold two Strings, a
 * boxed boolean, two more Strings, and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendSubscribeEvent for the aspect's around advice.
 */
class SendSubscribeEventClosure extends AroundClosure {

    SendSubscribeEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Conversions.booleanValue unboxes slot 2 to the primitive boolean parameter; the remaining
     * slots are cast in order.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendSubscribeEvent((String) state[0], (String) state[1],
                Conversions.booleanValue(state[2]), (String) state[3], (String) state[4],
                (JoinPoint) state[5]);
        return null;
    }
}
