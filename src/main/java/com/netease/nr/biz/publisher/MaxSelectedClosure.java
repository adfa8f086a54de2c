/*
 * Lets the around advice on indexOutOfMaxSelectedNumber go on into showMaxSelectedToast, with the
 * activity, the count and the join point from state[0] to state[2].
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of SelectorActivity.indexOutOfMaxSelectedNumber for the aspect's around advice.
 */
class MaxSelectedClosure extends AroundClosure {

    MaxSelectedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The count travels boxed in the state array, so Conversions.intValue unboxes it before
        // the call.
        SelectorActivity.showMaxSelectedToast((SelectorActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
