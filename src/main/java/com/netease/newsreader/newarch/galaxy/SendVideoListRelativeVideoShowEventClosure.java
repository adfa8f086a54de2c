/*
 * Lets around advice proceed into GalaxyEvents.sendVideoListRelativeVideoShowEvent, replaying a
 * string, an int, a second string and the join point from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoListRelativeVideoShowEvent for the aspect's around advice.
 */
class SendVideoListRelativeVideoShowEventClosure extends AroundClosure {

    SendVideoListRelativeVideoShowEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Unlike the click closure, the int sits at slot 1, between the two strings, which matches
        // this method's parameter order.
        GalaxyEvents.sendVideoListRelativeVideoShowEvent((String) state[0], Conversions.intValue(state[1]),
                (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
