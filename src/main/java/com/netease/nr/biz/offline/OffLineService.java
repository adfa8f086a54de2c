/*
 * An Android Service, marked deprecated, whose onBind runs through the MethodTimeAspect around
 * advice. The static block builds the onBind static join point once, at class load. Each onBind
 * call pairs it with this service and the intent, packs all three into a closure for aroundNr, and
 * casts the advice's result to IBinder.
 */
package com.netease.nr.biz.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.netease.patch.MethodTimeAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class OffLineService extends Service {
    private static JoinPoint.StaticPart onBindPoint;

    static {
        initStaticParts();
    }

    /**
     * Takes the same service, intent and join point that onBind packs into its closure, and
     * returns null whatever the intent.
     */
    static final IBinder onBindAdvice(OffLineService offLineService, Intent intent, JoinPoint joinPoint) {
        return null;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OffLineService.java", OffLineService.class);
        onBindPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBind", "com.netease.nr.biz.offline.OffLineService",
                "android.content.Intent", "intent", "", "android.os.IBinder"), 17);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onBindPoint, this, this, intent);
            return (IBinder) MethodTimeAspect.aspectOf()
                    .aroundNr(new OnBindClosure(new Object[]{this, intent, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onBind unchanged and
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
