/*
 * Lets the around advice on getDetailActivityClass go on into detailActivityClass, with the
 * activity and join point from state[0] and state[1], and returns its result unchanged.
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.getDetailActivityClass for the aspect's around advice.
 */
class DetailActivityClassClosure extends AroundClosure {

    DetailActivityClassClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        return SelectorActivity.detailActivityClass((SelectorActivity) state[0], (JoinPoint) state[1]);
    }
}
