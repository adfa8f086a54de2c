/*
 * Lets the around advice on deniedPermission go on into showDeniedDialog, passing the activity,
 * the denied permissions and the join point from state[0] to state[2]; it returns null for the
 * void method.
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.deniedPermission for the aspect's around advice.
 */
class DeniedPermissionClosure extends AroundClosure {

    DeniedPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        SelectorActivity.showDeniedDialog((SelectorActivity) state[0], (String[]) state[1], (JoinPoint) state[2]);
        return null;
    }
}
