/*
 * Lets around advice proceed into the nine-argument GalaxyEvents.sendVideoDurationEvent overload,
 * which takes two more strings after the six base arguments, all read from the state array.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendVideoDurationEvent for the aspect's around advice.
 */
class SendVideoDurationEventWithColumnClosure extends AroundClosure {

    SendVideoDurationEventWithColumnClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // Slots 1 and 3 are unboxed as long and slot 4 as float. Slots 6 and 7 hold the extra
        // strings, and the join point comes last at slot 8.
        GalaxyEvents.sendVideoDurationEvent((String) state[0], Conversions.longValue(state[1]),
                (String) state[2], Conversions.longValue(state[3]), Conversions.floatValue(state[4]),
                (String) state[5], (String) state[6], (String) state[7], (JoinPoint) state[8]);
        return null;
    }
}
