/*
 * AspectJ aspect that wraps method executions across several app package trees and sends each one
 * to PatchInvoker.proceed. Five pointcuts, built from string constants, cover the newsreader, nr,
 * thirdsdk, util and framework packages. Each drops its own exclusions plus shared ones for
 * IPatchBean, Application and ContentProvider types. The single instance is created in the static
 * initializer and returned by aspectOf, the method that AspectJ-woven code calls to reach the
 * aspect.
 */
package com.netease.patch;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MethodTimeAspect {

    /**
     * Assigned once by the static initializer. It stays null if that initialization threw, and
     * then aspectOf fails.
     */
    public static MethodTimeAspect instance;
    private static Throwable initError;
    private final String tag = "method time";
    private final long timeThreshold = 50L;

    private final String excludePatchBeanExpr = "!execution(* com.netease.newsreader.newarch.bean.IPatchBean+.*(..))";
    private final String excludeApplicationExpr = "!execution(* android.app.Application+.*(..))";
    private final String excludeProviderExpr = "!execution(* android.content.ContentProvider+.*(..))";
    /**
     * The trailing "+" matches the named type and all its subtypes, so methods of any IPatchBean
     * implementation, Application subclass or ContentProvider subclass are never advised by any of
     * the five pointcuts.
     */
    private final String excludeAllSdkExpr = excludePatchBeanExpr + "&&" + excludeApplicationExpr + "&&" + excludeProviderExpr;
    /**
     * Keeps the database helper classes and the table packages out of the nr pointcut.
     */
    private final String dbExcludeExpr = "!execution(* com.netease.nr.base.db.AlterTable.*(..))&&!execution(* com.netease.nr.base.db.DBHelper.*(..))&&!execution(* com.netease.nr.base.db.TableCreateor.*(..))&&!execution(* com.netease.nr.base.db.table..*.*(..))&&!execution(* com.netease.nr.base.db.tableManager..*.*())";
    /**
     * within() drops the whole activity and framework subtrees. Framework code is matched by
     * frameworkExpr instead, so these two pointcuts never both match one method.
     */
    private final String newsreaderExpr = "execution(* com.netease.newsreader..*.*(..))&&!within(com.netease.newsreader.activity..*)&&!within(com.netease.newsreader.framework..*)&&" + excludeAllSdkExpr;
    private final String nrExpr = "execution(* com.netease.nr..*.*(..))&&" + dbExcludeExpr + "&&" + excludeAllSdkExpr;
    private final String thirdsdkExpr = "execution(* com.netease.thirdsdk..*.*(..))&& !execution(* com.netease.thirdsdk.SDKManager.*(..))&&" + excludeAllSdkExpr;
    private final String utilExpr = "execution(* com.netease.util..*.*(..))&& !execution(* com.netease.util.db..*.*(..))&&" + excludeAllSdkExpr;
    /**
     * Matches the framework package minus its config, log, apachewrapper and multipart subpackages
     * and minus HttpLoggingInterceptor, JsonUtils and NewsCore.
     */
    private final String frameworkExpr = "execution(* com.netease.newsreader.framework..*.*(..))" + "&&!execution(* com.netease.newsreader.framework.config..*.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.log..*.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.net.apachewrapper..*.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.net.interceptor.HttpLoggingInterceptor.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.net.multipart..*.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.util.JsonUtils.*(..))&&"
            + "!execution(* com.netease.newsreader.framework.NewsCore.*(..))&&" + excludeAllSdkExpr;
    private final String volleyPoolExpr = "execution(* com.android.volley.toolbox.ByteArrayPool.getBuf(..))";

    @Pointcut(newsreaderExpr)
    public void appNewsreaderPointcut() {
    }

    @Pointcut(nrExpr)
    public void appNrPointcut() {
    }

    @Pointcut(thirdsdkExpr)
    public void appThirdsdkPointcut() {
    }

    @Pointcut(utilExpr)
    public void appUtilPointcut() {
    }

    @Pointcut(frameworkExpr)
    public void newsCorePointcut() {
    }

    @Around("appNewsreaderPointcut()")
    public Object aroundNewsreader(ProceedingJoinPoint joinPoint) throws Throwable {
        // All five advices take this same path, so a change to proceed changes behavior for every
        // matched method at once.
        return proceed(joinPoint);
    }

    @Around("appNrPointcut()")
    public Object aroundNr(ProceedingJoinPoint joinPoint) throws Throwable {
        return proceed(joinPoint);
    }

    @Around("appThirdsdkPointcut()")
    public Object aroundThirdsdk(ProceedingJoinPoint joinPoint) throws Throwable {
        return proceed(joinPoint);
    }

    @Around("appUtilPointcut()")
    public Object aroundUtil(ProceedingJoinPoint joinPoint) throws Throwable {
        return proceed(joinPoint);
    }

    @Around("newsCorePointcut()")
    public Object aroundNewsCore(ProceedingJoinPoint joinPoint) throws Throwable {
        return proceed(joinPoint);
    }

    public Object proceed(ProceedingJoinPoint joinPoint) throws Throwable {
        return PatchInvoker.proceed(joinPoint);
    }

    /**
     * Throws NoAspectBoundException with the stored initialization error as its cause when the
     * instance was never created, instead of returning null.
     */
    public static MethodTimeAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.netease.patch.b", initError);
        } else {
            return instance;
        }
    }

    private static void initInstance() {
        instance = new MethodTimeAspect();
    }

    static {
        // Any Throwable is caught so class loading never fails; the error is kept for aspectOf
        // to report.
        try {
            initInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }
}
