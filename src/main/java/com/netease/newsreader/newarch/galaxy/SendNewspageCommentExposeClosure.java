/*
 * Replays GalaxyEvents.sendNewspageCommentExpose for around advice, from four state slots: two
 * Strings, a boxed int, then the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of GalaxyEvents.sendNewspageCommentExpose for the aspect's around advice.
 */
class SendNewspageCommentExposeClosure extends AroundClosure {

    SendNewspageCommentExposeClosure(Object[] state) {
        super(state);
    }

    /**
     * Conversions.intValue turns slot 2 back into the primitive int parameter, because the state
     * array can hold it only as a boxed value.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendNewspageCommentExpose((String) state[0], (String) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
