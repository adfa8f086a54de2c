package com.netease.newsreader.newarch.news.detailpage;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.netease.nr.biz.news.detailpage.NeteaseWebView;
import com.netease.patch.MethodTimeAspect;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Keeps the article web views and the callback of each: page script posts messages through the
 * "JS" interface bound on the view, and they reach that view's callback.
 */
public class WebViewPreloadHolder {

    /**
     * The name page script reaches the bridge under: window.JS.postInvocation(message).
     */
    public static final String JS_INTERFACE_NAME = "JS";

    /**
     * Told of each message the page of its web view posts.
     */
    public interface Callback {
        void onMessage(String message);
    }

    private final Map<NeteaseWebView, Callback> callbacks = Collections.synchronizedMap(new WeakHashMap<NeteaseWebView, Callback>());

    /**
     * Binds the bridge on the web view; its messages go to the callback.
     */
    public void bind(NeteaseWebView webView, Callback callback) {
        callbacks.put(webView, callback);
        webView.addJavascriptInterface(new JS(webView), JS_INTERFACE_NAME);
    }

    public void unbind(NeteaseWebView webView) {
        callbacks.remove(webView);
        webView.removeJavascriptInterface(JS_INTERFACE_NAME);
    }

    static Map<NeteaseWebView, Callback> getCallbacks(WebViewPreloadHolder holder) {
        return holder.callbacks;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    /**
     * This is an inner class of WebViewPreloadHolder, and it reaches the holder's callbacks, which are
     * keyed by web view.
     */
    class JS {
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
                MethodTimeAspect methodTimeAspect = MethodTimeAspect.aspectOf();
                AroundClosure closure;
                closure = new PostInvocationClosure(new Object[]{this, str, joinPoint});
                methodTimeAspect.aroundNewsreader(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // The throwable is rethrown as it is, so checked exceptions from the advice come out
                // unwrapped.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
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
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // A message is dropped when there is no web view or no callback is registered for it.
            Callback callback = js.webView == null ? null : getCallbacks(js.holder).get(js.webView);
            if (callback == null) {
                return;
            }
            callback.onMessage(decode);
        }
    }

    static {
        // This runs once when the class loads, so the join point exists before the first
        // postInvocation call.
        initJoinPoints();
    }

    static class PostInvocationClosure extends AroundClosure {
        public PostInvocationClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            dispatchMessage((JS) state[0], (String) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
