/*
 * Replays GalaxyEvents.sendSubscribeDetailTabEvent for around advice, from four state slots: two
 * Strings, a Map from String to Integer, and the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendSubscribeDetailTabEvent for the aspect's around advice.
 */
class SendSubscribeDetailTabEventClosure extends AroundClosure {

    SendSubscribeDetailTabEventClosure(Object[] state) {
        super(state);
    }

    /**
     * The Map cast is unchecked, so the key and value types are not verified here; run returns
     * null.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendSubscribeDetailTabEvent((String) state[0], (String) state[1], (Map<String,
                Integer>) state[2], (JoinPoint) state[3]);
        return null;
    }
}
