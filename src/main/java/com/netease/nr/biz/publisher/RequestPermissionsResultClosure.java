/*
 * Lets the around advice on onRequestPermissionsResult go on into handlePermissionResult, with the
 * activity, request code, permissions, grant results and join point from state[0] to state[4].
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the body of SelectorActivity.onRequestPermissionsResult for the aspect's around advice.
 */
class RequestPermissionsResultClosure extends AroundClosure {

    RequestPermissionsResultClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The request code is stored boxed and is unboxed here; the arrays are passed through as
        // they are.
        SelectorActivity.handlePermissionResult((SelectorActivity) state[0], Conversions.intValue(state[1]), (String[]) state[2], (int[]) state[3], (JoinPoint) state[4]);
        return null;
    }
}
