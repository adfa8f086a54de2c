/*
 * Hosts a web page that links a third-party account whose type comes from the "sns_type" argument:
 * it builds a presenter for that type, binds it to the web view, restricts web view settings and
 * ends the host activity with a toast on success or failure. Each overridden callback and each
 * private finish method is a thin wrapper that builds an AspectJ JoinPoint from a static part
 * filled in by initJoinPoints and hands a closure to MethodTimeAspect.aroundNr. The closure's run
 * unpacks its state array and calls the matching static *Body method, which holds the real logic
 * and reaches superclass behavior through the private super$ helpers. onCreate, onActivityCreated,
 * onDestroyView and the two dialog clicks pass through the aspect twice: an outer closure, then a
 * schedule*Body method, then an inner closure. onCreate must run before onActivityCreated, which
 * uses the presenter it sets, and the task started in onActivityCreated is cancelled in
 * onDestroyView.
 */
package com.netease.nr.biz.sns.ui.bind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.threadpool.base.Task;
import com.netease.newsreader.newarch.base.dialog.simple.SimpleDialogEvent;
import com.netease.nr.base.fragment.BaseWebFragment;
import com.netease.nr.base.view.ToastUtils;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.nr.biz.sns.util.SnsIdentityUtil;
import com.netease.nr.biz.sns.util.base.SnsPresenter;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.permission.annotation.DeniedPermission;
import com.netease.util.sysinfo.FragmentDialogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 三方认证账号Fragment
 */
public class SnsAuthFragment extends BaseWebFragment {

    /**
     * Read from the "sns_type" argument in onCreateBody; once onCreate returns it is non-empty,
     * because an empty value makes onCreateBody throw.
     */
    private String snsType;
    /**
     * Created in onCreateBody and non-null once onCreate returns, since a null result throws;
     * onActivityCreatedBody binds it to the web view and getPresenterBody hands it out.
     */
    private SnsPresenter presenter;
    /**
     * Handle for the background task started in onActivityCreatedBody; onDestroyViewBody cancels
     * it and sets it back to null.
     */
    private Task task;

    /**
     * One static part per woven method, each built exactly once by initJoinPoints; every wrapper
     * passes its own part to Factory.makeJP, so a call fails if its part is still null.
     */
    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart initWebViewPoint;
    private static JoinPoint.StaticPart succFinishPoint;
    private static JoinPoint.StaticPart enableMatchingPoint;
    private static JoinPoint.StaticPart presenterAccessPoint;
    private static JoinPoint.StaticPart errFinishAccessPoint;
    private static JoinPoint.StaticPart succFinishAccessPoint;
    private static JoinPoint.StaticPart onPageStartedPoint;
    private static JoinPoint.StaticPart onPageFinishedPoint;
    private static JoinPoint.StaticPart shouldOverrideUrlLoadingPoint;
    private static JoinPoint.StaticPart deniedRecordPermissionPoint;
    private static JoinPoint.StaticPart onPositiveClickPoint;
    private static JoinPoint.StaticPart errFinishPoint;
    private static JoinPoint.StaticPart onNegativeClickPoint;
    private static JoinPoint.StaticPart errFinishMessagePoint;
    private static JoinPoint.StaticPart onActivityCreatedPoint;
    private static JoinPoint.StaticPart onDestroyViewPoint;

    static {
        // This must run before any wrapper calls Factory.makeJP, because every join-point field is
        // filled in here.
        initJoinPoints();
    }

    /**
     * Routes the no-message error finish through the aspect; errFinishBody then calls
     * errFinish(null), so one call crosses aroundNr twice, once for each overload.
     */
    private void errFinish() {
        try {
            // The fragment is both the this and the target of the join point, and the join point
            // carries no arguments.
            JoinPoint joinPoint = Factory.makeJP(errFinishPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new ErrFinishClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Wrapper for the success path; the closure's run calls succFinishBody with the fragment and
     * this join point.
     */
    private void succFinish() {
        try {
            JoinPoint joinPoint = Factory.makeJP(succFinishPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new SuccFinishClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The message is recorded as the join point's single argument and travels in the closure state
     * at index 1, between the fragment and the join point.
     */
    private void errFinish(String errMsg) {
        try {
            JoinPoint joinPoint = Factory.makeJP(errFinishMessagePoint, this, this, errMsg);
            MethodTimeAspect.aspectOf().aroundNr(new ErrFinishMessageClosure(new Object[]{this, errMsg, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each makeSJP pairs the "method-execution" kind with a signature made of modifiers, method
     * name, declaring type, colon-separated parameter types and names, exceptions and return type.
     * The two errFinish entries share a name and differ only in their parameter lists. The three
     * access$ entries describe static methods that take the fragment as their only parameter,
     * matching the accessPresenter, accessErrFinish and accessSuccFinish entry points. These
     * strings are metadata for the join point only; nothing in this class casts or dispatches
     * through them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SnsAuthFragment.java", SnsAuthFragment.class);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 43);
        initWebViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "initWebView", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.webkit.WebView", "webView", "", "void"), 61);
        succFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "succFinish", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "", "", "", "void"), 188);
        enableMatchingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableMatching", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "", "", "", "boolean"), 198);
        presenterAccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "x0", "", "com.netease.nr.biz.sns.util.base.c"), 31);
        errFinishAccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "x0", "", "void"), 31);
        succFinishAccessPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "x0", "", "void"), 31);
        onPageStartedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageStarted", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.webkit.WebView:java.lang.String:android.graphics.Bitmap", "view:url:favicon", "", "void"), 71);
        onPageFinishedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageFinished", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.webkit.WebView:java.lang.String", "view:url", "", "void"), 77);
        shouldOverrideUrlLoadingPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldOverrideUrlLoading", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.webkit.WebView:java.lang.String", "view:url", "", "boolean"), 83);
        deniedRecordPermissionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("84", "deniedRecordPermission", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "[Ljava.lang.String;", "permissions", "", "void"), 104);
        onPositiveClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPositiveClick", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 111);
        errFinishPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "errFinish", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "", "", "", "void"), 172);
        onNegativeClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNegativeClick", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "com.netease.newsreader.newarch.base.dialog.simple.y", "f", "", "boolean"), 124);
        errFinishMessagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "errFinish", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "java.lang.String", "errMsg", "", "void"), 176);
        onActivityCreatedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityCreated", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 129);
        onDestroyViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroyView", "com.netease.nr.biz.sns.ui.bind.SnsAuthFragment", "", "", "", "void"), 164);
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it shows a toast, sets result code 1 and
     * finishes the activity; setResult has to come before finish for the code to reach the caller.
     */
    static final void succFinishBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        if (snsAuthFragment.getActivity() == null) {
            return;
        }
        ToastUtils.makeText(snsAuthFragment.getActivity(), 2131231573, 0).show();
        snsAuthFragment.getActivity().setResult(1);
        snsAuthFragment.getActivity().finish();
    }

    /**
     * Shows a permission dialog with this fragment as its listener and the tag
     * "record_permission"; onPositiveClickBody matches that same tag to open app settings, so the
     * two strings must stay equal. The permissions array is not read.
     */
    static final void deniedRecordPermissionBody(SnsAuthFragment snsAuthFragment, String[] strArr, JoinPoint joinPoint) {
        PermissionRequester.showPermissionDialog(snsAuthFragment.getActivity(), snsAuthFragment, null, snsAuthFragment.getActivity().getString(2131230835), "record_permission");
    }

    /**
     * Returns false on every call, whatever the base class would return.
     */
    static final boolean enableMatchingBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        return false;
    }

    /**
     * Calls the instance errFinish(String) wrapper with null instead of calling the message body
     * directly, so the aspect also runs around the message overload.
     */
    static final void errFinishBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        snsAuthFragment.errFinish(null);
    }

    /**
     * Does nothing if the fragment is detached. A null or empty message shows a fixed text
     * resource, and any other message is shown as given; for example null gives the default text
     * and "timeout" gives "timeout". Unlike succFinishBody, it finishes without calling setResult.
     */
    static final void errFinishBody(SnsAuthFragment snsAuthFragment, String str, JoinPoint joinPoint) {
        if (snsAuthFragment.getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.makeText(snsAuthFragment.getActivity(), 2131231524, 0).show();
        } else {
            ToastUtils.makeText(snsAuthFragment.getActivity(), str, 0).show();
        }
        snsAuthFragment.getActivity().finish();
    }

    /**
     * Returns the field as it stands, so the value is null if this is reached before onCreate has
     * set it.
     */
    static final SnsPresenter getPresenterBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        return snsAuthFragment.presenter;
    }

    /**
     * Calls the base setup first, so these five settings override whatever it chose: no saved form
     * data or passwords, no built-in zoom controls, no file access and no wide viewport.
     */
    static final void initWebViewBody(SnsAuthFragment snsAuthFragment, WebView webView, JoinPoint joinPoint) {
        snsAuthFragment.super$initWebView(webView);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setUseWideViewPort(false);
    }

    /**
     * The order matters: base setup, then the title, then binding the presenter, which needs the
     * non-null presenter from onCreateBody, then marking the page as not loaded, and only then
     * starting the background task.
     */
    static final void onActivityCreatedBody(SnsAuthFragment snsAuthFragment, Bundle bundle, JoinPoint joinPoint) {
        snsAuthFragment.super$onActivityCreated(bundle);
        // The title is a formatted string resource filled with the display name that
        // SnsIdentityUtil returns for snsType.
        snsAuthFragment.setTitle(snsAuthFragment.getString(2131231521, SnsIdentityUtil.getSnsName(snsAuthFragment.getActivity(), snsAuthFragment.snsType)));
        snsAuthFragment.presenter.bindWebView(snsAuthFragment.getWebView());
        snsAuthFragment.setPageLoaded(false);
        // The handle is kept so that onDestroyViewBody can cancel the task when the view goes
        // away.
        snsAuthFragment.task = NRThreadPool.runNRTask(new SnsAuthFragment$1(snsAuthFragment));
    }

    /**
     * Fails fast on bad input. Null arguments or a missing "sns_type" key leave snsType null,
     * which throws; a type that createPresenter rejects with null throws with the type in its
     * message, e.g. "snsType=foo is invalid". After a normal return, both snsType and presenter
     * are set.
     */
    static final void onCreateBody(SnsAuthFragment snsAuthFragment, Bundle bundle, JoinPoint joinPoint) {
        snsAuthFragment.super$onCreate(bundle);
        snsAuthFragment.initFragment();
        Bundle arguments = snsAuthFragment.getArguments();
        if (arguments != null) {
            snsAuthFragment.snsType = arguments.getString("sns_type");
        }
        if (TextUtils.isEmpty(snsAuthFragment.snsType)) {
            throw new IllegalArgumentException("snsType can not be null");
        }
        snsAuthFragment.presenter = SnsAccountUtil.createPresenter(snsAuthFragment.getActivity(), snsAuthFragment.snsType, null);
        if (snsAuthFragment.presenter == null) {
            throw new IllegalArgumentException("snsType=" + snsAuthFragment.snsType + " is invalid");
        }
    }

    /**
     * Cancels the task before the base view teardown runs; clearing the field keeps a later call
     * from cancelling the same task twice.
     */
    static final void onDestroyViewBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        if (snsAuthFragment.task != null) {
            snsAuthFragment.task.cancel();
            snsAuthFragment.task = null;
        }
        snsAuthFragment.super$onDestroyView();
    }

    /**
     * Always returns false and does not forward to the base class, so negative clicks get no base
     * handling here.
     */
    static final boolean onNegativeClickBody(SnsAuthFragment snsAuthFragment, SimpleDialogEvent dialogEvent, JoinPoint joinPoint) {
        return false;
    }

    /**
     * Returns false on every path. A destroyed view or a null event ends the call at once. The tag
     * check ignores case, so "RECORD_PERMISSION" also opens app settings. Every other tag goes to
     * the base handler, and its return value is discarded.
     */
    static final boolean onPositiveClickBody(SnsAuthFragment snsAuthFragment, SimpleDialogEvent dialogEvent, JoinPoint joinPoint) {
        if (snsAuthFragment.getView() == null || dialogEvent == null) {
            return false;
        }
        if ("record_permission".equalsIgnoreCase(dialogEvent.getTag())) {
            FragmentDialogUtil.openAppSettings(snsAuthFragment.getActivity());
            return false;
        }
        snsAuthFragment.super$onPositiveClick(dialogEvent);
        return false;
    }

    /**
     * Runs the base handling first, then marks the page as loaded; onPageStartedBody and
     * onActivityCreatedBody set the flag back to false.
     */
    static final void onPageFinishedBody(SnsAuthFragment snsAuthFragment, WebView webView, String str, JoinPoint joinPoint) {
        snsAuthFragment.super$onPageFinished(webView, str);
        snsAuthFragment.setPageLoaded(true);
    }

    /**
     * Clears the loaded flag for each new navigation, after the base handling has run.
     */
    static final void onPageStartedBody(SnsAuthFragment snsAuthFragment, WebView webView, String str, Bitmap bitmap, JoinPoint joinPoint) {
        snsAuthFragment.super$onPageStarted(webView, str, bitmap);
        snsAuthFragment.setPageLoaded(false);
    }

    /**
     * Static entry point that takes the fragment as an argument. The join point has null this and
     * target because the method is static, and the closure's result is cast back to SnsPresenter.
     */
    static SnsPresenter accessPresenter(SnsAuthFragment snsAuthFragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(presenterAccessPoint, null, null, snsAuthFragment);
            return (SnsPresenter) MethodTimeAspect.aspectOf().aroundNr(new PresenterAccessClosure(new Object[]{snsAuthFragment, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Counts three aroundNr passes for one error finish: this call, the errFinish() wrapper
     * reached through scheduleErrFinishBodyNoArg, and the errFinish(String) wrapper reached from
     * errFinishBody.
     */
    static void accessErrFinish(SnsAuthFragment snsAuthFragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(errFinishAccessPoint, null, null, snsAuthFragment);
            MethodTimeAspect.aspectOf().aroundNr(new ErrFinishAccessClosure(new Object[]{snsAuthFragment, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reenters through the instance wrapper rather than errFinishBody, so the no-arg errFinish
     * join point is recorded as well.
     */
    static final void scheduleErrFinishBodyNoArg(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        snsAuthFragment.errFinish();
    }

    /**
     * Second aspect layer for onActivityCreated; it reuses the outer join point, so the aspect
     * sees the same join point twice before onActivityCreatedBody runs.
     */
    static final void scheduleOnActivityCreatedBody(SnsAuthFragment snsAuthFragment, Bundle bundle, JoinPoint joinPoint) {
        try {
            MethodTimeAspect.aspectOf().aroundNr(new OnActivityCreatedInnerClosure(new Object[]{snsAuthFragment, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Second aspect layer for onCreate, again with the outer join point; onCreateBody's exceptions
     * pass out through rethrow$.
     */
    static final void scheduleOnCreateBody(SnsAuthFragment snsAuthFragment, Bundle bundle, JoinPoint joinPoint) {
        try {
            MethodTimeAspect.aspectOf().aroundNr(new OnCreateInnerClosure(new Object[]{snsAuthFragment, bundle, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Second aspect layer for onDestroyView before onDestroyViewBody cancels the task.
     */
    static final void scheduleDestroyViewBody(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        try {
            MethodTimeAspect.aspectOf().aroundNr(new OnDestroyViewInnerClosure(new Object[]{snsAuthFragment, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The inner closure boxes the body's result with booleanObject, and this method unboxes it
     * again for the outer closure.
     */
    static final boolean scheduleOnNegativeClickBody(SnsAuthFragment snsAuthFragment, SimpleDialogEvent dialogEvent, JoinPoint joinPoint) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new OnNegativeClickInnerClosure(new Object[]{snsAuthFragment, dialogEvent, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Two aroundNr passes in all: this call, then the succFinish() wrapper reached through
     * scheduleSuccFinishBodyNoArg.
     */
    static void accessSuccFinish(SnsAuthFragment snsAuthFragment) {
        try {
            JoinPoint joinPoint = Factory.makeJP(succFinishAccessPoint, null, null, snsAuthFragment);
            MethodTimeAspect.aspectOf().aroundNr(new SuccFinishAccessClosure(new Object[]{snsAuthFragment, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Goes through the instance wrapper, so succFinish gets its own join point.
     */
    static final void scheduleSuccFinishBodyNoArg(SnsAuthFragment snsAuthFragment, JoinPoint joinPoint) {
        snsAuthFragment.succFinish();
    }

    /**
     * Second aspect layer for positive clicks; the boolean is unboxed here and boxed again by
     * OnPositiveClickClosure.
     */
    static final boolean scheduleOnPositiveClickBody(SnsAuthFragment snsAuthFragment, SimpleDialogEvent dialogEvent, JoinPoint joinPoint) {
        try {
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new OnPositiveClickInnerClosure(new Object[]{snsAuthFragment, dialogEvent, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A null or empty URL ends the screen with the default error and returns true, so the load
     * counts as handled and the base class never sees it.
     */
    static final boolean shouldOverrideUrlLoadingBody(SnsAuthFragment snsAuthFragment, WebView webView, String str, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(str)) {
            snsAuthFragment.errFinish();
            return true;
        }
        // Drop anything in front of an embedded account settings scheme
        String str2 = str;
        if (!str.startsWith("weibo4andriod://AccountSettingActivity") && !str.endsWith("weibo4andriod://AccountSettingActivity")) {
            int indexOf = str.indexOf("weibo4andriod://AccountSettingActivity");
            str2 = str;
            if (indexOf != -1) {
                str2 = str.substring(indexOf);
            }
        }
        if (str2.startsWith("startdecibel://")) {
            PermissionRequester.requestRecordPermission(snsAuthFragment);
        }
        // The base class gets the possibly trimmed URL, and its answer decides whether the WebView
        // load is overridden.
        return snsAuthFragment.super$shouldOverrideUrlLoading(webView, str2);
    }

    /**
     * aroundNr returns an Object, which Conversions.booleanValue unboxes; EnableMatchingClosure
     * boxes the body's false with booleanObject.
     */
    @Override
    public boolean enableMatching() {
        try {
            JoinPoint joinPoint = Factory.makeJP(enableMatchingPoint, this, this);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new EnableMatchingClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The outer layer; OnActivityCreatedClosure passes on to scheduleOnActivityCreatedBody for the
     * second pass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onActivityCreatedPoint, this, this, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundNr(new OnActivityCreatedClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The outer layer for onCreate; any IllegalArgumentException from onCreateBody leaves through
     * the catch below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, savedInstanceState);
            MethodTimeAspect.aspectOf().aroundNr(new OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The outer layer for onDestroyView; the task is cancelled only in the inner body.
     */
    @Override
    public void onDestroyView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyViewPoint, this, this);
            MethodTimeAspect.aspectOf().aroundNr(new OnDestroyViewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Wrapper that ends in onPageFinishedBody, which sets the loaded flag.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPageFinishedPoint, this, this, view, url);
            MethodTimeAspect.aspectOf().aroundNr(new OnPageFinishedClosure(new Object[]{this, view, url, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Three arguments are passed to makeJP as an explicit Object[] form, while the closure state
     * still lists them one by one, followed by the join point.
     */
    @Override
    public void onPageStarted(WebView view, String str, Bitmap bitmap) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPageStartedPoint, this, this, new Object[]{view, str, bitmap});
            MethodTimeAspect.aspectOf().aroundNr(new OnPageStartedClosure(new Object[]{this, view, str, bitmap, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The outer layer; the eventual result is the inner body's constant false.
     */
    @Override
    public boolean onNegativeClick(SimpleDialogEvent dialogEvent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onNegativeClickPoint, this, this, dialogEvent);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new OnNegativeClickClosure(new Object[]{this, dialogEvent, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The outer layer; the eventual result is false on every path of onPositiveClickBody.
     */
    @Override
    public boolean onPositiveClick(SimpleDialogEvent dialogEvent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPositiveClickPoint, this, this, dialogEvent);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new OnPositiveClickClosure(new Object[]{this, dialogEvent, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The annotation carries PermissionRequester.REQUEST_RECORD; the body shows the dialog whose
     * tag onPositiveClickBody recognizes.
     */
    @DeniedPermission(requestCode = PermissionRequester.REQUEST_RECORD)
    protected void deniedRecordPermission(String... perms) {
        try {
            // Casting to Object selects the single-argument makeJP overload, so the whole String
            // array is recorded as one argument instead of being spread.
            JoinPoint joinPoint = Factory.makeJP(deniedRecordPermissionPoint, this, this, (Object) perms);
            MethodTimeAspect.aspectOf().aroundNr(new DeniedRecordPermissionClosure(new Object[]{this, perms, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Wrapper whose body applies the restricted settings after the base class's setup.
     */
    @Override
    protected void initWebView(WebView webView) {
        try {
            JoinPoint joinPoint = Factory.makeJP(initWebViewPoint, this, this, webView);
            MethodTimeAspect.aspectOf().aroundNr(new InitWebViewClosure(new Object[]{this, webView, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Boxed result from ShouldOverrideUrlLoadingClosure, unboxed here for the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            JoinPoint joinPoint = Factory.makeJP(shouldOverrideUrlLoadingPoint, this, this, webView, str);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNr(new ShouldOverrideUrlLoadingClosure(new Object[]{this, webView, str, joinPoint}).linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked throwables from the aspect without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow$(...),
        // and the method never returns.
        throw (T) thrown;
    }

    /**
     * Static body methods cannot use super, so these private instance methods forward to the
     * BaseWebFragment versions for them.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    private void super$onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    private void super$initWebView(WebView webView) {
        super.initWebView(webView);
    }

    private void super$onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the base result, which onPositiveClickBody discards.
     */
    private boolean super$onPositiveClick(SimpleDialogEvent dialogEvent) {
        return super.onPositiveClick(dialogEvent);
    }

    private boolean super$shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void super$onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * State layout is [fragment, joinPoint]; run ignores its objArr parameter, reads the state
     * given at construction and returns null because the body is void.
     */
    static class ErrFinishClosure extends AroundClosure {
        public ErrFinishClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            errFinishBody(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * Same [fragment, joinPoint] layout as ErrFinishClosure, leading to succFinishBody.
     */
    static class SuccFinishClosure extends AroundClosure {
        public SuccFinishClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            succFinishBody(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * State layout is [fragment, errMsg, joinPoint]; the message may be null, which errFinishBody
     * replaces with the default text.
     */
    static class ErrFinishMessageClosure extends AroundClosure {
        public ErrFinishMessageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            errFinishBody(fragment, (String) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The only access closure that returns a value: the presenter, which accessPresenter casts
     * back.
     */
    static class PresenterAccessClosure extends AroundClosure {
        public PresenterAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return getPresenterBody(fragment, (JoinPoint) state[1]);
        }
    }

    /**
     * Calls the schedule method, which reenters through the errFinish() wrapper.
     */
    static class ErrFinishAccessClosure extends AroundClosure {
        public ErrFinishAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            scheduleErrFinishBodyNoArg(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * Calls the schedule method, which reenters through the succFinish() wrapper.
     */
    static class SuccFinishAccessClosure extends AroundClosure {
        public SuccFinishAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            scheduleSuccFinishBodyNoArg(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * Boxes the constant false so that aroundNr can return it as an Object.
     */
    static class EnableMatchingClosure extends AroundClosure {
        public EnableMatchingClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(enableMatchingBody(fragment, (JoinPoint) state[1]));
        }
    }

    /**
     * State layout is [fragment, webView, joinPoint].
     */
    static class InitWebViewClosure extends AroundClosure {
        public InitWebViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            initWebViewBody(fragment, (WebView) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * State layout is [fragment, webView, url, joinPoint]; the boolean result is boxed for
     * aroundNr.
     */
    static class ShouldOverrideUrlLoadingClosure extends AroundClosure {
        public ShouldOverrideUrlLoadingClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(shouldOverrideUrlLoadingBody(fragment, (WebView) state[1], (String) state[2], (JoinPoint) state[3]));
        }
    }

    /**
     * State layout is [fragment, permissions, joinPoint]; the array reaches the body unread.
     */
    static class DeniedRecordPermissionClosure extends AroundClosure {
        public DeniedRecordPermissionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            deniedRecordPermissionBody(fragment, (String[]) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The outer onCreate closure; it leads into the second aspect pass rather than straight to
     * onCreateBody.
     */
    static class OnCreateClosure extends AroundClosure {
        public OnCreateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            scheduleOnCreateBody(fragment, (Bundle) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The inner onCreate closure, which runs the actual body.
     */
    static class OnCreateInnerClosure extends AroundClosure {
        public OnCreateInnerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            onCreateBody(fragment, (Bundle) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The outer onActivityCreated closure, leading into the second aspect pass.
     */
    static class OnActivityCreatedClosure extends AroundClosure {
        public OnActivityCreatedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            scheduleOnActivityCreatedBody(fragment, (Bundle) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The inner onActivityCreated closure, which runs the body that binds the presenter and starts
     * the task.
     */
    static class OnActivityCreatedInnerClosure extends AroundClosure {
        public OnActivityCreatedInnerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            onActivityCreatedBody(fragment, (Bundle) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * The outer onDestroyView closure, leading into the second aspect pass.
     */
    static class OnDestroyViewClosure extends AroundClosure {
        public OnDestroyViewClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            scheduleDestroyViewBody(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * The inner onDestroyView closure, which cancels the task and then runs the base teardown.
     */
    static class OnDestroyViewInnerClosure extends AroundClosure {
        public OnDestroyViewInnerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            onDestroyViewBody(fragment, (JoinPoint) state[1]);
            return null;
        }
    }

    /**
     * The outer positive-click closure; it boxes the boolean that the second pass returns.
     */
    static class OnPositiveClickClosure extends AroundClosure {
        public OnPositiveClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(scheduleOnPositiveClickBody(fragment, (SimpleDialogEvent) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * The inner positive-click closure, which boxes onPositiveClickBody's false.
     */
    static class OnPositiveClickInnerClosure extends AroundClosure {
        public OnPositiveClickInnerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(onPositiveClickBody(fragment, (SimpleDialogEvent) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * The outer negative-click closure, mirroring the positive-click pair.
     */
    static class OnNegativeClickClosure extends AroundClosure {
        public OnNegativeClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(scheduleOnNegativeClickBody(fragment, (SimpleDialogEvent) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * The inner negative-click closure, which boxes the constant false.
     */
    static class OnNegativeClickInnerClosure extends AroundClosure {
        public OnNegativeClickInnerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            return Conversions.booleanObject(onNegativeClickBody(fragment, (SimpleDialogEvent) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * State layout is [fragment, view, url, favicon, joinPoint], which is five slots.
     */
    static class OnPageStartedClosure extends AroundClosure {
        public OnPageStartedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            onPageStartedBody(fragment, (WebView) state[1], (String) state[2], (Bitmap) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    /**
     * State layout is [fragment, view, url, joinPoint].
     */
    static class OnPageFinishedClosure extends AroundClosure {
        public OnPageFinishedClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            SnsAuthFragment fragment = (SnsAuthFragment) state[0];
            onPageFinishedBody(fragment, (WebView) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }
}
