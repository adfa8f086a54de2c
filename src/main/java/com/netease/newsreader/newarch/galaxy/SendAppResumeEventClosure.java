package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendAppResumeEvent for the aspect's around advice.
 */
class SendAppResumeEventClosure extends AroundClosure {

    SendAppResumeEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendAppResumeEvent((JoinPoint) state[0]);
        return null;
    }
}
