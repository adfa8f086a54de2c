package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendAppPauseEvent for the aspect's around advice.
 */
class SendAppPauseEventClosure extends AroundClosure {

    SendAppPauseEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendAppPauseEvent((JoinPoint) state[0]);
        return null;
    }
}
