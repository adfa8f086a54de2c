/*
 * Lets around advice proceed into GalaxyEvents.sendVideoDetailDurationEvent: the state array holds
 * the call's arguments in parameter order, and run unpacks and casts them before calling.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoDetailDurationEvent for the aspect's around advice.
 */
class SendVideoDetailDurationEventClosure extends AroundClosure {

    SendVideoDetailDurationEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Slot 2 holds the float argument boxed as an Object, and Conversions.floatValue unboxes
        // it back to a primitive float.
        GalaxyEvents.sendVideoDetailDurationEvent((String) state[0], (DurationCell) state[1],
                Conversions.floatValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
