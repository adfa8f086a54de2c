/*
 * Replays GalaxyEvents.sendTopNewsDurationEvent for around advice, reading a DurationCell and the
 * JoinPoint from the closure's state.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendTopNewsDurationEvent for the aspect's around advice.
 */
class SendTopNewsDurationEventClosure extends AroundClosure {

    SendTopNewsDurationEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Unlike most sibling closures, slot 0 here holds a DurationCell rather than a String; slot 1
     * is the JoinPoint.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendTopNewsDurationEvent((DurationCell) state[0], (JoinPoint) state[1]);
        return null;
    }
}
