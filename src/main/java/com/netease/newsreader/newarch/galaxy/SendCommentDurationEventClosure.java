/*
 * The state array must hold six entries in this order: String, int[], DurationCell, String,
 * String, JoinPoint; run casts each entry by its position, so a different order throws
 * ClassCastException, and run returns null.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendCommentDurationEvent for the aspect's around advice.
 */
class SendCommentDurationEventClosure extends AroundClosure {

    SendCommentDurationEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendCommentDurationEvent((String) state[0], (int[]) state[1], (DurationCell) state[2],
                (String) state[3], (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
