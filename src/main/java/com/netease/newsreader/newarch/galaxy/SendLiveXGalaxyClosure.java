/*
 * Replays GalaxyEvents.sendLiveXGalaxy for around advice. The four state slots hold, in order, a
 * String, a DurationCell, a Map from String to Integer, and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import com.netease.newsreader.newarch.galaxy.util.DurationCell;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendLiveXGalaxy for the aspect's around advice.
 */
class SendLiveXGalaxyClosure extends AroundClosure {

    SendLiveXGalaxyClosure(Object[] state) {
        super(state);
    }

    /**
     * The Map cast is unchecked, so wrongly typed map entries only fail later, when the target
     * reads them.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendLiveXGalaxy((String) state[0], (DurationCell) state[1], (Map<String,
                Integer>) state[2], (JoinPoint) state[3]);
        return null;
    }
}
