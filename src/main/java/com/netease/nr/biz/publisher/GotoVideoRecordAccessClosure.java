/*
 * Lets the around advice on accessGotoVideoRecord go on into accessFirstStep, with the activity in
 * state[0] and the join point in state[1]; it returns null for the void method.
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.accessGotoVideoRecord for the aspect's around advice.
 */
class GotoVideoRecordAccessClosure extends AroundClosure {

    GotoVideoRecordAccessClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        SelectorActivity.accessFirstStep((SelectorActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
