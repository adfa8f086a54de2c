/*
 * Lets around advice proceed into GalaxyEvents.sendVideoStateChangeEvent, replaying two strings,
 * two longs and the join point from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoStateChangeEvent for the aspect's around advice.
 */
class SendVideoStateChangeEventClosure extends AroundClosure {

    SendVideoStateChangeEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Both longs, at slots 2 and 3, arrive boxed and are unboxed through Conversions.longValue
        // before the call.
        GalaxyEvents.sendVideoStateChangeEvent((String) state[0], (String) state[1],
                Conversions.longValue(state[2]), Conversions.longValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
