/*
 * Replays GalaxyEvents.sendPicDurationEvent for around advice. Six state slots hold two Strings, a
 * boxed int, a DurationCell, a boxed float, and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendPicDurationEvent for the aspect's around advice.
 */
class SendPicDurationEventClosure extends AroundClosure {

    SendPicDurationEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Conversions unboxes slot 2 to int and slot 4 to float to match the target's primitive
     * parameters; the other slots are cast directly, in the same order.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendPicDurationEvent((String) state[0], (String) state[1],
                Conversions.intValue(state[2]), (DurationCell) state[3], Conversions.floatValue(state[4]),
                (JoinPoint) state[5]);
        return null;
    }
}
