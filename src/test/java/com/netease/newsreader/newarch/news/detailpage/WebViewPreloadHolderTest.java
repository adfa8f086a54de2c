/*
 * Robolectric tests of WebViewPreloadHolder, which binds a NeteaseWebView to a Callback through a
 * JavaScript interface registered under "JS". The tests fetch that interface object from the
 * view's shadow and call postInvocation as page script would, and the callback collects what
 * arrives in a shared list. They check URL decoding and the dropping of empty messages, and show
 * that unbinding removes the interface and stops delivery.
 */
package com.netease.newsreader.newarch.news.detailpage;

import com.netease.nr.biz.news.detailpage.NeteaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewPreloadHolderTest {

    private final List<String> messages = new ArrayList<>();
    private final WebViewPreloadHolder.Callback callback = new WebViewPreloadHolder.Callback() {
        @Override
        public void onMessage(String message) {
            messages.add(message);
        }
    };

    @Test
    public void pageMessageReachesTheViewsCallbackDecoded() {
        WebViewPreloadHolder holder = new WebViewPreloadHolder();
        NeteaseWebView view = new NeteaseWebView(RuntimeEnvironment.getApplication());
        holder.bind(view, callback);
        WebViewPreloadHolder.JS js = (WebViewPreloadHolder.JS) shadowOf(view).getJavascriptInterface("JS");
        // "%3F", "%3D" and "%20" decode to "open?id=1 now"; "100%" is not a valid escape and
        // arrives unchanged; the empty message is dropped, leaving two messages.
        js.postInvocation("open%3Fid%3D1%20now");
        js.postInvocation("100%");
        js.postInvocation("");
        assertEquals(2, messages.size());
        assertEquals("open?id=1 now", messages.get(0));
        assertEquals("100%", messages.get(1));
    }

    @Test
    public void unboundViewDropsMessages() {
        WebViewPreloadHolder holder = new WebViewPreloadHolder();
        NeteaseWebView view = new NeteaseWebView(RuntimeEnvironment.getApplication());
        holder.bind(view, callback);
        WebViewPreloadHolder.JS js = (WebViewPreloadHolder.JS) shadowOf(view).getJavascriptInterface("JS");
        // After unbind, even the JS reference obtained earlier delivers nothing, and the view no
        // longer has an interface named "JS".
        holder.unbind(view);
        js.postInvocation("x");
        assertTrue(messages.isEmpty());
        assertNull(shadowOf(view).getJavascriptInterface("JS"));
    }
}
