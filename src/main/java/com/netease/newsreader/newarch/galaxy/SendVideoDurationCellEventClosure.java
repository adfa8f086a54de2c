/*
 * Lets around advice proceed into the GalaxyEvents.sendVideoDurationEvent overload that takes a
 * DurationCell, unpacking seven captured arguments from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoDurationEvent for the aspect's around advice.
 */
class SendVideoDurationCellEventClosure extends AroundClosure {

    SendVideoDurationCellEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Slots 1 and 4 carry boxed primitives (long and float) and are unboxed through
        // Conversions. Slot 3 is cast to DurationCell, which selects this overload rather than the
        // one taking a long duration.
        GalaxyEvents.sendVideoDurationEvent((String) state[0], Conversions.longValue(state[1]),
                (String) state[2], (DurationCell) state[3], Conversions.floatValue(state[4]),
                (String) state[5], (JoinPoint) state[6]);
        return null;
    }
}
