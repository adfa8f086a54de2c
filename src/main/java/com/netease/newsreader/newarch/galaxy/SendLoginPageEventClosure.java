/*
 * Replays GalaxyEvents.sendLoginPageEvent for around advice, using the String and JoinPoint stored
 * in the closure's state.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendLoginPageEvent for the aspect's around advice.
 */
class SendLoginPageEventClosure extends AroundClosure {

    SendLoginPageEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The arguments come from the captured state; run always returns null.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendLoginPageEvent((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
