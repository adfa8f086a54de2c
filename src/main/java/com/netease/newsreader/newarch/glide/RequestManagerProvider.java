/*
 * Hands out Glide request managers and request builders and starts simple image loads into
 * ImageViews. Whenever it is given a null, unattached or destroyed owner, it falls back to one
 * application-wide manager created when the class initializes. Each wrapper method, whether
 * public, package or private, has one shape: it builds an AspectJ JoinPoint from a static part set
 * up in initJoinPoints, packs its arguments plus that join point into a matching AroundClosure,
 * and passes the closure to MethodTimeAspect's aroundNewsreader advice. The closure's run unpacks
 * the array and calls the same-named overload with a trailing JoinPoint, which holds the real
 * logic, so that logic runs only when the advice invokes the closure. Any Throwable from that
 * chain is rethrown unchanged through rethrow, and the only shared state is appRequestManager plus
 * the static parts, all set once in the static initializer.
 */
package com.netease.newsreader.newarch.glide;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.newarch.glide.model.ImageModel;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.theme.ThemeSettingsHelper;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * GlideUtils
 */
public class RequestManagerProvider {


    /**
     * makeJP gets null for this and target because the method is static, and the context as its
     * only argument; whatever the advice returns is cast to RequestManager, so it has to hand back
     * the closure's result.
     */
    public static RequestManager getRequestManager(Context pContext) {
        try {
            JoinPoint point = Factory.makeJP(getContextRequestManagerPoint, null, null, pContext);
            return (RequestManager) MethodTimeAspect.aspectOf().aroundNewsreader(new GetContextRequestManagerClosure(new Object[]{pContext, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            // rethrow declares a RuntimeException return only so this throw statement compiles;
            // the original Throwable, checked or not, propagates as it was.
            throw rethrow(th);
        }
    }

    /**
     * A null context, or any Exception from Glide.with, falls back to the shared application-wide
     * manager, so callers never get null here.
     */
    static final RequestManager getRequestManager(final Context pContext, JoinPoint jp) {
        if (pContext == null) {
            return getAppRequestManager();
        }
        try {
            // Each call wraps Glide's manager in a new RequestManager, so callers get a fresh
            // wrapper rather than a cached one.
            return new RequestManager(Glide.with(pContext));

        } catch (Exception e) {
            return getAppRequestManager();
        }
    }

    /**
     * Overloads are chosen by static type: an Activity-typed argument gets the destroyed check
     * below, while the same object held as a Context takes the Context path, which has no such
     * check.
     */
    public static RequestManager getRequestManager(final Activity pActivity) {
        try {
            JoinPoint point = Factory.makeJP(getActivityRequestManagerPoint, null, null, pActivity);
            return (RequestManager) MethodTimeAspect.aspectOf().aroundNewsreader(new GetActivityRequestManagerClosure(new Object[]{pActivity, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Null or destroyed activities get the application-wide manager instead. Unlike the Context
     * overload there is no try/catch, so an exception from Glide.with reaches the caller.
     */
    static final RequestManager getRequestManager(final Activity pActivity, JoinPoint jp) {
        // isActivityDestroyed also goes through its aspect wrapper, and it treats null as
        // destroyed, so no separate null check is needed here.
        if (isActivityDestroyed(pActivity)) {
            return getAppRequestManager();
        }
        return new RequestManager(Glide.with(pActivity));
    }

    /**
     * Only the support-library Fragment matches this overload.
     */
    public static RequestManager getRequestManager(final android.support.v4.app.Fragment pFragment) {
        try {
            JoinPoint point = Factory.makeJP(getFragmentRequestManagerPoint, null, null, pFragment);
            return (RequestManager) MethodTimeAspect.aspectOf().aroundNewsreader(new GetFragmentRequestManagerClosure(new Object[]{pFragment, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final RequestManager getRequestManager(final android.support.v4.app.Fragment pFragment, JoinPoint jp) {
        // An unattached fragment has no activity, so this check keeps Glide.with to fragments
        // hosted by an activity; every other case gets the shared manager, and there is no
        // try/catch here either.
        if (pFragment == null || pFragment.getActivity() == null) {
            return getAppRequestManager();
        }
        return new RequestManager(Glide.with(pFragment));
    }

    @Deprecated
    public static void loadImage(final ImageView imageView, String resource) {
        try {
            JoinPoint jp = Factory.makeJP(loadImageViewUrlPoint, null, null, imageView, resource);
            MethodTimeAspect.aspectOf().aroundNewsreader(new LoadImageUrlClosure(new Object[]{imageView, resource, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final void loadImage(final ImageView imageView, String resource, JoinPoint jp) {
        // imageView must be non-null because getContext runs before any check. The Context cast
        // picks the overload with the null and Exception fallback, and the call then goes through
        // the public RequestManager/String wrapper, so the advice wraps the load a second time.
        loadImage(getRequestManager((Context) imageView.getContext()), imageView, resource);
    }

    public static void loadImage(final RequestManager requestManager, @NonNull ImageView imageView, @NonNull File file) {
        try {
            // The arguments go in as an explicit Object array because there are three of them; the
            // same order is repeated in the closure state with the join point appended.
            JoinPoint jp = Factory.makeJP(loadImageViewFilePoint, null, null, new Object[]{requestManager, imageView, file});
            MethodTimeAspect.aspectOf().aroundNewsreader(new LoadImageFileClosure(new Object[]{requestManager, imageView, file, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final void loadImage(final RequestManager requestManager, ImageView imageView, File file, JoinPoint jp) {
        // Both flags default to false, which keeps view-sized decoding and leaves the memory cache
        // in use. This passes through the public five-argument wrapper, so the advice is entered
        // again.
        loadImage(requestManager, imageView, file, false, false);
    }

    public static void loadImage(final RequestManager requestManager, @NonNull ImageView imageView, @NonNull File file, boolean useOriginSize, boolean skipMemoryCache) {
        try {
            // The booleans are boxed with Conversions.booleanObject because join point arguments
            // and closure state are Object arrays; LoadImageFileOptionsClosure unboxes them from
            // indexes 3 and 4.
            JoinPoint jp = Factory.makeJP(loadImageViewFileFlagsPoint, null, null, new Object[]{requestManager, imageView, file, Conversions.booleanObject(useOriginSize), Conversions.booleanObject(skipMemoryCache)});
            MethodTimeAspect.aspectOf().aroundNewsreader(new LoadImageFileOptionsClosure(new Object[]{requestManager, imageView, file, Conversions.booleanObject(useOriginSize), Conversions.booleanObject(skipMemoryCache), jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * This does nothing when either file or imageView is null. Both options are applied to the
     * builder before builder.into(imageView), so any new option must also be added before that final
     * call.
     */
    static final void loadImage(final RequestManager pRequestManager, ImageView imageView, File file, boolean useOriginSize, boolean skipMemoryCache, JoinPoint jp) {
        if (file != null && imageView != null) {
            // ensureRequestManager substitutes the application manager's Glide manager when
            // pRequestManager or the Glide manager inside it is null.
            GenericRequestBuilder builder = ensureRequestManager(pRequestManager).load(file);
            if (useOriginSize) {
                // Integer.MIN_VALUE on both sides is the value Glide 3 uses as
                // Target.SIZE_ORIGINAL, so the image keeps its own pixel size instead of being
                // fitted to the view.
                builder = builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
            if (skipMemoryCache) {
                // builder is reassigned after each option because the option call returns the
                // builder to continue with.
                builder = builder.skipMemoryCache(true);
            }
            builder.into(imageView);
        }
    }

    public static void loadImage(final RequestManager pRequestManager, ImageView imageView, String url) {
        try {
            JoinPoint jp = Factory.makeJP(loadImageRequestManagerUrlPoint, null, null, new Object[]{pRequestManager, imageView, url});
            MethodTimeAspect.aspectOf().aroundNewsreader(new LoadImageStringClosure(new Object[]{pRequestManager, imageView, url, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final void loadImage(final RequestManager pRequestManager, ImageView imageView, String url, JoinPoint jp) {
        // Unlike the File overload there is no null check here; the manager, url and view are
        // handed straight to GlideRequestBuilder.
        new GlideRequestBuilder(pRequestManager, url)
                .into(imageView);
    }

    public static BitmapPool getBitmapPool(Context context) {
        try {
            JoinPoint jp = Factory.makeJP(getBitmapPoolPoint, null, null, context);
            return (BitmapPool) MethodTimeAspect.aspectOf().aroundNewsreader(new GetBitmapPoolClosure(new Object[]{context, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A null context is replaced by the application instance, so the pool always comes from the
     * application-level Glide.
     */
    static final BitmapPool getBitmapPool(Context context, JoinPoint jp) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        // Glide.get returns the process-wide Glide instance, so any non-null context yields the
        // same pool as the application context.
        return Glide.get(context).getBitmapPool();
    }

    public static GenericRequestBuilder<ImageModel, ?, ?, ?> getRequestBuilder(GlideRequestBuilder requestBuilder) {
        try {
            JoinPoint jp = Factory.makeJP(getRequestBuilderLoaderPoint, null, null, requestBuilder);
            return (GenericRequestBuilder) MethodTimeAspect.aspectOf().aroundNewsreader(new GetRequestBuilderLoaderClosure(new Object[]{requestBuilder, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final GenericRequestBuilder<ImageModel, ?, ?, ?> getRequestBuilder(GlideRequestBuilder requestBuilder, JoinPoint jp) {
        // This only delegates to the builder's own getRequestBuilder; the public wrapper above is
        // what routes the call through the advice.
        return requestBuilder.getRequestBuilder();
    }

    public static GenericRequestBuilder<File, ?, ?, ?> getRequestBuilder(RequestManager requestManager, File file, boolean skipMemoryCache) {
        try {
            JoinPoint jp = Factory.makeJP(getRequestBuilderFilePoint, null, null, new Object[]{requestManager, file, Conversions.booleanObject(skipMemoryCache)});
            return (GenericRequestBuilder) MethodTimeAspect.aspectOf().aroundNewsreader(new GetRequestBuilderFileClosure(new Object[]{requestManager, file, Conversions.booleanObject(skipMemoryCache), jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final GenericRequestBuilder<File, ?, ?, ?> getRequestBuilder(RequestManager requestManager, File file, boolean skipMemoryCache, JoinPoint jp) {
        // Disk caching is off, memory caching follows skipMemoryCache, and a 300 ms cross-fade is
        // set. Nothing is loaded until the caller calls into on the returned builder; for example,
        // with skipMemoryCache false the result can use the memory cache but is never written to
        // disk.
        return ensureRequestManager(requestManager).load(file)
                .skipMemoryCache(skipMemoryCache).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade(300);
    }

    public static GenericRequestBuilder<Integer, ?, ?, ?> getRequestBuilder(RequestManager requestManager, Integer resourceId) {
        try {
            JoinPoint jp = Factory.makeJP(getRequestBuilderResIdPoint, null, null, requestManager, resourceId);
            return (GenericRequestBuilder) MethodTimeAspect.aspectOf().aroundNewsreader(new GetRequestBuilderResIdClosure(new Object[]{requestManager, resourceId, jp}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final GenericRequestBuilder<Integer, ?, ?, ?> getRequestBuilder(RequestManager requestManager, Integer resourceId, JoinPoint jp) {
        // Animation is turned off and only source data is written to the disk cache
        // (DiskCacheStrategy.SOURCE); as with the File variant, the load starts only when the
        // caller finishes the returned builder.
        return ensureRequestManager(requestManager).load(resourceId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }

    /**
     * Returns Glide's own RequestManager type, which shares its simple name with this package's
     * RequestManager, so it is fully qualified here.
     */
    static com.bumptech.glide.RequestManager ensureRequestManager(RequestManager requestManager) {
        try {
            JoinPoint point = Factory.makeJP(ensureRequestManagerPoint, null, null, requestManager);
            return (com.bumptech.glide.RequestManager) MethodTimeAspect.aspectOf().aroundNewsreader(new EnsureRequestManagerClosure(new Object[]{requestManager, point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * 对RequestManager实例进行空指针保护
     */
    static final com.bumptech.glide.RequestManager ensureRequestManager(RequestManager pReqeustManager, JoinPoint jp) {
        // getGlideRequestManager is called twice, so the check holds only if both calls return the
        // same object. A wrapper whose Glide manager is null falls through to the application
        // manager instead of being returned.
        if (pReqeustManager != null && pReqeustManager.getGlideRequestManager() != null) {
            return pReqeustManager.getGlideRequestManager();
        }
        // The fallback is not null-checked, so it relies on appRequestManager holding a Glide
        // manager.
        return getAppRequestManager().getGlideRequestManager();
    }

    public static RequestManager getAppRequestManager() {
        try {
            JoinPoint point = Factory.makeJP(getAppRequestManagerPoint, null, null);
            return (RequestManager) MethodTimeAspect.aspectOf().aroundNewsreader(new GetAppRequestManagerClosure(new Object[]{point}).linkClosureAndJoinPoint(65536));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final RequestManager getAppRequestManager(JoinPoint jp) {
        // Every call returns the same instance, which is final and created once in the static
        // initializer.
        return appRequestManager;
    }

    /**
     * @param pActivity activity
     * @return true为Activity为空或已经销毁
     */
    private static boolean isActivityDestroyed(Activity pActivity) {
        try {
            JoinPoint point = Factory.makeJP(isActivityDestroyedPoint, null, null, pActivity);
            // The advice result is unboxed with Conversions.booleanValue;
            // IsActivityDestroyedClosure boxes the real boolean before returning it.
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNewsreader(new IsActivityDestroyedClosure(new Object[]{pActivity, point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final boolean isActivityDestroyed(Activity pActivity, JoinPoint jp) {
        if (pActivity == null) {
            return true;
        }
        // Activity.isDestroyed exists only from API 17, so the SDK test must come first in the
        // short-circuit; on older versions any non-null activity is reported as alive.
        if (android.os.Build.VERSION.SDK_INT >= 17 && pActivity.isDestroyed()) {
            // Logged under the "GlideUtils" tag through AppSetup.d with the activity's toString.
            AppSetup.d("GlideUtils", "ActivityDestroyed:" + pActivity);
            return true;
        }
        return false;
    }

    static int getDefaultPlaceholderRes() {
        try {
            JoinPoint point = Factory.makeJP(getDefaultPlaceholderResPoint, null, null);
            // The advice result is unboxed with Conversions.intValue, which pairs with the
            // intObject boxing in GetDefaultPlaceholderResClosure.
            return Conversions.intValue(MethodTimeAspect.aspectOf().aroundNewsreader(new GetDefaultPlaceholderResClosure(new Object[]{point}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static final int getDefaultPlaceholderRes(JoinPoint jp) {
        // The theme is read on every call, so a theme switch affects the next call; the night
        // theme gets the first value and every other theme gets the second.
        if (ThemeSettingsHelper.getInstance().isNightTheme()) {
            return 2130839673;
        }
        return 2130837618;
    }

    /**
     * The shared fallback manager, bound to the application context and built in the static block
     * after the join points; every fallback path in this class returns it.
     */
    private static final RequestManager appRequestManager;

    /**
     * Each static part describes one wrapped method; initJoinPoints sets them once, and the
     * matching wrapper reads them in its makeJP call.
     */
    private static StaticPart loadImageViewUrlPoint;
    private static StaticPart loadImageRequestManagerUrlPoint;
    private static StaticPart loadImageViewResIdPoint;
    private static StaticPart loadImageViewFilePoint;
    private static StaticPart loadImageViewFileFlagsPoint;
    private static StaticPart getDefaultPlaceholderResPoint;
    private static StaticPart getFragmentRequestManagerPoint;
    private static StaticPart getActivityRequestManagerPoint;
    private static StaticPart getContextRequestManagerPoint;
    private static StaticPart getRequestBuilderLoaderPoint;
    private static StaticPart getRequestBuilderFilePoint;
    private static StaticPart getRequestBuilderResIdPoint;
    private static StaticPart ensureRequestManagerPoint;
    private static StaticPart getAppRequestManagerPoint;
    private static StaticPart isActivityDestroyedPoint;
    private static StaticPart getBitmapPoolPoint;

    static {
        // The static parts are filled in first, so every wrapper has its join point data before
        // this class's methods can be called.
        initJoinPoints();
        // Glide.with on the application context gives a manager scoped to the whole process rather
        // than to any activity or fragment lifecycle.
        appRequestManager = new RequestManager(Glide.with(BaseApplication.getInstance()));
    }

    // 初始化各方法的AspectJ连接点
    private static void initJoinPoints() {
        // The Factory records "GlideUtils.java" as the source file name for every join point it
        // creates.
        Factory factory = new Factory("GlideUtils.java", RequestManagerProvider.class);
        // makeSJP takes the join point kind, a method signature and a source line number.
        // makeMethodSig takes modifiers as a hex string, then the name, declaring type,
        // colon-separated parameter types and names, exceptions and return type. For example, "9"
        // is 0x9, which is public (1) | static (8).
        loadImageViewUrlPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadImage", "com.netease.newsreader.newarch.glide.ac",
                "android.widget.ImageView:java.lang.String", "imageView:url", "", "void"), 36);
        loadImageRequestManagerUrlPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadImage", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.NTESRequestManager:android.widget.ImageView:java.lang.String",
                "requestManager:imageView:url", "", "void"), 40);
        getRequestBuilderFilePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestBuilder", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.NTESRequestManager:java.io.File:boolean",
                "requestManager:file:skipMemoryCache", "", "com.bumptech.glide.GenericRequestBuilder"), 120);
        getRequestBuilderResIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestBuilder", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.NTESRequestManager:java.lang.Integer",
                "requestManager:resourceId", "", "com.bumptech.glide.GenericRequestBuilder"), 124);
        // "8" is static alone, meaning package-private static, which is how ensureRequestManager
        // is declared.
        ensureRequestManagerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("8", "ensureRequestManager", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.as", "requestManager", "", "com.bumptech.glide.RequestManager"), 128);
        getAppRequestManagerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getAppRequestManager", "com.netease.newsreader.newarch.glide.ac", "", "",
                "", "com.netease.newsreader.newarch.glide.as"), 135);
        // "a" is 0xa, which is private (2) | static (8), the same as the isActivityDestroyed
        // wrapper.
        isActivityDestroyedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "isActivityDestroyed", "com.netease.newsreader.newarch.glide.ac",
                "android.app.Activity", "activity", "", "boolean"), 139);
        getBitmapPoolPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getBitmapPool", "com.netease.newsreader.newarch.glide.ac",
                "android.content.Context", "context", "", "com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool"), 152);
        loadImageViewResIdPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadImage", "com.netease.newsreader.newarch.glide.ac",
                "android.widget.ImageView:int", "imageView:resId", "", "void"), 44);
        loadImageViewFilePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadImage", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.NTESRequestManager:android.widget.ImageView:java.io.File",
                "requestManager:imageView:file", "", "void"), 51);
        loadImageViewFileFlagsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "loadImage", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.NTESRequestManager:android.widget.ImageView:java.io.File:boolean:boolean",
                "requestManager:imageView:file:useOriginSize:skipMemoryCache", "", "void"), 55);
        // "8" again means package-private static, as getDefaultPlaceholderRes is declared.
        getDefaultPlaceholderResPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("8", "getDefaultPlaceholderRes", "com.netease.newsreader.newarch.glide.ac", "",
                "", "", "int"), 77);
        getFragmentRequestManagerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestManager", "com.netease.newsreader.newarch.glide.ac",
                "android.support.v4.app.Fragment", "fragment", "", "com.netease.newsreader.newarch.glide.as"), 91);
        getActivityRequestManagerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestManager", "com.netease.newsreader.newarch.glide.ac",
                "android.app.Activity", "activity", "", "com.netease.newsreader.newarch.glide.as"), 98);
        getContextRequestManagerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestManager", "com.netease.newsreader.newarch.glide.ac",
                "android.content.Context", "context", "", "com.netease.newsreader.newarch.glide.as"), 105);
        getRequestBuilderLoaderPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getRequestBuilder", "com.netease.newsreader.newarch.glide.ac",
                "com.netease.newsreader.newarch.glide.j", "requestBuilder", "", "com.bumptech.glide.GenericRequestBuilder"), 116);
    }

    // 不声明受检异常，直接原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws thrown itself without wrapping it.
        // The method never returns, and callers still need throw in front of the call for the
        // compiler.
        throw (T) thrown;
    }

    /**
     * Each closure keeps the wrapper's arguments in state with the JoinPoint last. run ignores
     * objArr and reads state by fixed index, so the order has to match the array built in the
     * wrapper.
     */
    static class GetContextRequestManagerClosure extends AroundClosure {
        public GetContextRequestManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getRequestManager((Context) state[0], (JoinPoint) state[1]);
        }
    }

    static class GetActivityRequestManagerClosure extends AroundClosure {
        public GetActivityRequestManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The Activity cast selects the overload with the destroyed check rather than the
            // Context one.
            return getRequestManager((Activity) state[0], (JoinPoint) state[1]);
        }
    }

    static class GetFragmentRequestManagerClosure extends AroundClosure {
        public GetFragmentRequestManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The support Fragment cast selects the overload that checks getActivity.
            return getRequestManager((android.support.v4.app.Fragment) state[0], (JoinPoint) state[1]);
        }
    }

    static class LoadImageUrlClosure extends AroundClosure {
        public LoadImageUrlClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            loadImage((ImageView) state[0], (String) state[1], (JoinPoint) state[2]);
            // The void target has nothing to return, so run gives null back to the advice.
            return null;
        }
    }

    static class LoadImageFileClosure extends AroundClosure {
        public LoadImageFileClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // This calls the four-argument overload, which fills in both flags as false.
            loadImage((RequestManager) state[0], (ImageView) state[1], (File) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class LoadImageFileOptionsClosure extends AroundClosure {
        public LoadImageFileOptionsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // Indexes 3 and 4 are unboxed back to boolean; swapping them would silently exchange
            // useOriginSize and skipMemoryCache.
            loadImage((RequestManager) state[0], (ImageView) state[1], (File) state[2], Conversions.booleanValue(state[3]), Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
            return null;
        }
    }

    static class LoadImageStringClosure extends AroundClosure {
        public LoadImageStringClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The String cast selects the URL overload over the File one.
            loadImage((RequestManager) state[0], (ImageView) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class GetBitmapPoolClosure extends AroundClosure {
        public GetBitmapPoolClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // A null context in state reaches the inner method, which swaps in the application
            // instance.
            return getBitmapPool((Context) state[0], (JoinPoint) state[1]);
        }
    }

    static class GetRequestBuilderLoaderClosure extends AroundClosure {
        public GetRequestBuilderLoaderClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The result is passed on uncast; the public wrapper casts it to
            // GenericRequestBuilder.
            return getRequestBuilder((GlideRequestBuilder) state[0], (JoinPoint) state[1]);
        }
    }

    static class GetRequestBuilderFileClosure extends AroundClosure {
        public GetRequestBuilderFileClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // state[2] holds the boxed skipMemoryCache flag from the wrapper and is unboxed here.
            return getRequestBuilder((RequestManager) state[0], (File) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        }
    }

    static class GetRequestBuilderResIdClosure extends AroundClosure {
        public GetRequestBuilderResIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // resourceId stays a boxed Integer, and that cast is what selects the resource-id
            // overload over the File one.
            return getRequestBuilder((RequestManager) state[0], (Integer) state[1], (JoinPoint) state[2]);
        }
    }

    static class EnsureRequestManagerClosure extends AroundClosure {
        public EnsureRequestManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // This returns Glide's RequestManager, which the wrapper casts to the fully qualified
            // type.
            return ensureRequestManager((RequestManager) state[0], (JoinPoint) state[1]);
        }
    }

    static class GetAppRequestManagerClosure extends AroundClosure {
        public GetAppRequestManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // With no method arguments, state holds only the join point, at index 0.
            return getAppRequestManager((JoinPoint) state[0]);
        }
    }

    static class IsActivityDestroyedClosure extends AroundClosure {
        public IsActivityDestroyedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The boolean is boxed because run must return an Object.
            return Conversions.booleanObject(isActivityDestroyed((Activity) state[0], (JoinPoint) state[1]));
        }
    }

    static class GetDefaultPlaceholderResClosure extends AroundClosure {
        public GetDefaultPlaceholderResClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The int is boxed with Conversions.intObject so the wrapper's intValue can read it
            // back.
            return Conversions.intObject(getDefaultPlaceholderRes((JoinPoint) state[0]));
        }
    }
}
