package com.netease.patch;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Runs the body behind a join point for MethodTimeAspect.
 */
public class PatchInvoker {

    public static Object proceed(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
