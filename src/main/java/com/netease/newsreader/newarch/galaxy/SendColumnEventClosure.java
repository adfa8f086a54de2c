package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendColumnEvent for the aspect's around advice.
 */
class SendColumnEventClosure extends AroundClosure {

    SendColumnEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendColumnEvent((JoinPoint) state[0]);
        return null;
    }
}
