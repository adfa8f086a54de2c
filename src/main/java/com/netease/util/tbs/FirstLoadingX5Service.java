/*
 * An Android service whose onBind and onCreate each package their body as an AroundClosure and
 * pass it to MethodTimeAspect's aroundUtil, which controls when that body runs. Static join-point
 * descriptors, built once in the static initializer, are combined with the current instance and
 * arguments on every call. The onCreate closure reaches super.onCreate through a private instance
 * helper. The onBind closure yields null. Any throwable from the aspect is rethrown unchanged
 * through sneakyThrow.
 */
package com.netease.util.tbs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.netease.patch.MethodTimeAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class FirstLoadingX5Service extends Service {

    // Both lifecycle methods run their bodies through the woven around advice.
    @Override
    public IBinder onBind(Intent intent) {
        try {
            // The service is passed as both this and target, and the intent is the join point's
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onBindJoinPoint, this, this, intent);
            // The state order (service, intent, join point) must match the indexes that
            // OnBindClosure.run reads.
            return (IBinder) MethodTimeAspect.aspectOf()
                    .aroundUtil(((AroundClosure) new OnBindClosure(new Object[]{this, intent, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw statement only lets the method end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this);
            MethodTimeAspect.aspectOf()
                    .aroundUtil(((AroundClosure) new OnCreateClosure(new Object[]{this, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        Factory factory = new Factory("FirstLoadingX5Service.java", FirstLoadingX5Service.class);
        // The signature strings describe a public onBind that takes one Intent named intent and
        // returns IBinder.
        onBindJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBind", "com.netease.util.tbs.FirstLoadingX5Service", "android.content.Intent", "intent", "", "android.os.IBinder"), 13);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.netease.util.tbs.FirstLoadingX5Service", "", "", "", "void"), 18);
    }

    final static IBinder aroundOnBind(FirstLoadingX5Service firstLoadingX5Service, Intent intent, JoinPoint joinPoint) {
        return null;
    }

    final static void invokeSuperOnCreate(FirstLoadingX5Service firstLoadingX5Service, JoinPoint joinPoint) {
        // A static method cannot call super.onCreate itself, so the call goes through an instance
        // helper.
        firstLoadingX5Service.callSuperOnCreate();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // whether it is checked or not.
        throw (T) thrown;
    }

    private void callSuperOnCreate() {
        super.onCreate();
    }

    /**
     * Both descriptors are set once in the static initializer, before any lifecycle call can read
     * them.
     */
    private static JoinPoint.StaticPart onBindJoinPoint;
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static class OnBindClosure extends AroundClosure {
        public OnBindClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The argument array passed to run is ignored; only the state captured at construction
            // is used.
            return aroundOnBind((FirstLoadingX5Service) state[0], (Intent) state[1], (JoinPoint) state[2]);
        }
    }

    static class OnCreateClosure extends AroundClosure {
        public OnCreateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            invokeSuperOnCreate((FirstLoadingX5Service) state[0], (JoinPoint) state[1]);
            return null;
        }
    }
}
