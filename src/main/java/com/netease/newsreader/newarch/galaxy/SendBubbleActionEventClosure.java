/*
 * The state array holds two Strings followed by the JoinPoint; run casts each entry by its
 * position, forwards all three to GalaxyEvents and returns null to the proceeding advice.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendBubbleActionEvent for the aspect's around advice.
 */
class SendBubbleActionEventClosure extends AroundClosure {

    SendBubbleActionEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendBubbleActionEvent((String) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
