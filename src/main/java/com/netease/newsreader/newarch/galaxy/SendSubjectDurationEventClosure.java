/*
 * Replays GalaxyEvents.sendSubjectDurationEvent for around advice, reading a String, a
 * DurationCell and the JoinPoint from the closure's state.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendSubjectDurationEvent for the aspect's around advice.
 */
class SendSubjectDurationEventClosure extends AroundClosure {

    SendSubjectDurationEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The three slots map in parameter order; slot 1 must hold a DurationCell or null, or the cast
     * throws ClassCastException.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendSubjectDurationEvent((String) state[0], (DurationCell) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
