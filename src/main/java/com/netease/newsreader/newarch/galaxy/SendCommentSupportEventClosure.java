/*
 * Replays GalaxyEvents.sendCommentSupportEvent for around advice. The closure reads its single
 * argument, the JoinPoint, from slot 0 of the state array it was built with.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendCommentSupportEvent for the aspect's around advice.
 */
class SendCommentSupportEventClosure extends AroundClosure {

    /**
     * The state array fixes which argument each slot holds, and run reads the slots back in that
     * layout.
     */
    SendCommentSupportEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendCommentSupportEvent((JoinPoint) state[0]);
        return null;
    }
}
