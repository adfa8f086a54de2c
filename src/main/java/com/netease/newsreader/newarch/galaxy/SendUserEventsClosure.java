/*
 * Lets an AspectJ around advice proceed into GalaxyEvents.sendUserEvents: the constructor keeps
 * the captured arguments, and run unpacks them by position and makes the call.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendUserEvents for the aspect's around advice.
 */
class SendUserEventsClosure extends AroundClosure {

    SendUserEventsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendUserEvents((String) state[0], (String) state[1], (String) state[2],
                (JoinPoint) state[3]);
        // Proceed always yields null here.
        return null;
    }
}
