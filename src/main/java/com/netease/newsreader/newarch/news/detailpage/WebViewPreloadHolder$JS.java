package com.netease.newsreader.newarch.news.detailpage;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.netease.nr.biz.news.detailpage.NeteaseWebView;
import com.netease.patch.MethodTimeAspect;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is an inner class of WebViewPreloadHolder, and it reaches the holder's callbacks, which are
 * keyed by web view.
 */
class JS {
    private static JoinPoint$StaticPart joinPointStaticPart;
    final WebViewPreloadHolder holder;
    private NeteaseWebView webView;

    public JS(NeteaseWebView webView) {
        this.holder = WebViewPreloadHolder.this;
        this.webView = webView;
    }

    /**
     * This is the entry point for page script. The call runs through MethodTimeAspect's around
     * advice, which is given this object, the message and the join point.
     */
    @JavascriptInterface
    public void postInvocation(String str) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, str);
            MethodTimeAspect methodTimeAspect = MethodTimeAspect.getInstance();
            AroundClosure closure;
            closure = new PostInvocationClosure(new Object[]{this, str, joinPoint});
            methodTimeAspect.aroundNewsreader(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throwable is rethrown as it is, so checked exceptions from the advice come out
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    private static /* synthetic */ void initJoinPoints() {
        Factory factory = new Factory("WebViewPreloadHolder.java", JS.class);

        // These strings describe postInvocation, so keep them in step with its name, parameter and
        // return type.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postInvocation", "com.netease.newsreader.newarch.news.detailpage.WebViewPreloadHolder$JS", "java.lang.String", "message", "", "void"), 133);
    }

    // Forwards the decoded JS message to the callback registered for this web view;
    // if decoding fails, the raw message is forwarded instead.
    static final void dispatchMessage(JS js, String str, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(str)) {
            String decode = str;
            try {
                decode = URLDecoder.decode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A message is dropped when there is no web view or no callback is registered for it.
            if (js.webView == null || getCallbacks(js.holder).get(js.webView) == null) {
                return;
            }
            getCallbacks(js.holder).get(js.webView).onMessage(decode);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // This runs once when the class loads, so the join point exists before the first
        // postInvocation call.
        initJoinPoints();
    }
}
