/*
 * Lets around advice proceed into GalaxyEvents.sendVideoListRelativeVideoClickEvent with two
 * strings, an int and the join point replayed from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoListRelativeVideoClickEvent for the aspect's around advice.
 */
class SendVideoListRelativeVideoClickEventClosure extends AroundClosure {

    SendVideoListRelativeVideoClickEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The int at slot 2 arrives boxed, and Conversions.intValue unboxes it into the primitive
        // parameter.
        GalaxyEvents.sendVideoListRelativeVideoClickEvent((String) state[0], (String) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
