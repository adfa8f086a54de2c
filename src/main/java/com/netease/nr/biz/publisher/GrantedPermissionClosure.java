/*
 * Lets the around advice on grantedPermission go on into callCameraOnGranted, with the activity,
 * the granted permissions and the join point from state[0] to state[2]; it returns null for the
 * void method.
 */
package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.grantedPermission for the aspect's around advice.
 */
class GrantedPermissionClosure extends AroundClosure {

    GrantedPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        SelectorActivity.callCameraOnGranted((SelectorActivity) state[0], (String[]) state[1], (JoinPoint) state[2]);
        return null;
    }
}
