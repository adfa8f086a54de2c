/*
 * Lets around advice proceed into GalaxyEvents.sendVideoSpecialNewsDurationEvent, unpacking a
 * string, an int, a DurationCell, a float and the join point from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoSpecialNewsDurationEvent for the aspect's around advice.
 */
class SendVideoSpecialNewsDurationEventClosure extends AroundClosure {

    SendVideoSpecialNewsDurationEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Slots 1 and 3 are boxed primitives unboxed through Conversions. Slot 2 is cast straight
        // to DurationCell, so any other type there throws ClassCastException.
        GalaxyEvents.sendVideoSpecialNewsDurationEvent((String) state[0], Conversions.intValue(state[1]),
                (DurationCell) state[2], Conversions.floatValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
