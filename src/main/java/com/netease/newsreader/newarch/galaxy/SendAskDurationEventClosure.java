/*
 * The advice builds the state array in the order String, DurationCell, JoinPoint; run casts by
 * position, so a different order throws ClassCastException before the event is sent, and run
 * returns null.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendAskDurationEvent for the aspect's around advice.
 */
class SendAskDurationEventClosure extends AroundClosure {

    SendAskDurationEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendAskDurationEvent((String) state[0], (DurationCell) state[1], (JoinPoint) state[2]);
        return null;
    }
}
