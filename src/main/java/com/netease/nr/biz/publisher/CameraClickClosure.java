package com.netease.nr.biz.publisher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SelectorActivity.onCameraClick for the aspect's around advice.
 */
class CameraClickClosure extends AroundClosure {

    CameraClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        SelectorActivity.showCameraDialog((SelectorActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
