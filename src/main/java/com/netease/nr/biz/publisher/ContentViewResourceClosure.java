/*
 * Lets the around advice on SelectorActivity.getContentViewResource go on into
 * contentViewResource, with the activity in state[0] and the join point in state[1].
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of SelectorActivity.getContentViewResource for the aspect's around advice.
 */
class ContentViewResourceClosure extends AroundClosure {

    ContentViewResourceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The int layout id is boxed because run must return an Object.
        return Conversions.intObject(SelectorActivity.contentViewResource((SelectorActivity) state[0], (JoinPoint) state[1]));
    }
}
