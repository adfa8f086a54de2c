package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.getPresenter for the aspect's around advice.
 */
class PresenterClosure extends AroundClosure {

    PresenterClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        return SelectorActivity.createPresenter((SelectorActivity) state[0], (JoinPoint) state[1]);
    }
}
