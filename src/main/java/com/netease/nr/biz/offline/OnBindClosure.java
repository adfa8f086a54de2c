/*
 * Holds the service, the intent and the join point in its state array. When the AspectJ around
 * advice proceeds, it passes them in that order to OffLineService.onBindAdvice and returns the
 * result.
 */
package com.netease.nr.biz.offline;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs OffLineService.onBind's body under the around advice.
 */
public class OnBindClosure extends AroundClosure {

    public OnBindClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The casts fix the state layout: index 0 is the service, 1 the intent and 2 the join
        // point. Any other order fails with a ClassCastException.
        return OffLineService.onBindAdvice((OffLineService) state[0], (Intent) state[1], (JoinPoint) state[2]);
    }
}
