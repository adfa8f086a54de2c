package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendColumnDEvent for the aspect's around advice.
 */
class SendColumnDEventClosure extends AroundClosure {

    SendColumnDEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendColumnDEvent((JoinPoint) state[0]);
        return null;
    }
}
