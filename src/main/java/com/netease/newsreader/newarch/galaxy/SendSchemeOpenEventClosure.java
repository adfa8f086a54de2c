/*
 * Replays GalaxyEvents.sendSchemeOpenEvent for around advice, from four state slots: two Strings,
 * an android.net.Uri, then the JoinPoint.
 */
package com.netease.newsreader.newarch.galaxy;

import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of GalaxyEvents.sendSchemeOpenEvent for the aspect's around advice.
 */
class SendSchemeOpenEventClosure extends AroundClosure {

    SendSchemeOpenEventClosure(Object[] state) {
        super(state);
    }

    /**
     * Slot 2 must hold a Uri or null for the cast to succeed; the call's result is not returned.
     */
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        GalaxyEvents.sendSchemeOpenEvent((String) state[0], (String) state[1], (Uri) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
