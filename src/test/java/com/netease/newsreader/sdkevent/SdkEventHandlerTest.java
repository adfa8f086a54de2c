/*
 * Robolectric test of the "sdk_route_event" path through the NR event bus. RouteTable.routes maps
 * an action name to a RouteHandler class, and a routed URI is expected to reach the handler
 * registered for its host. OpenHandler answers through the callback with the URI's id query
 * parameter, so the callback's results show which of the sent URIs was handled.
 */
package com.netease.newsreader.sdkevent;

import android.content.Context;
import android.net.Uri;

import com.netease.newsreader.framework.event.INRCallback;
import com.netease.newsreader.framework.event.NR;
import com.netease.newsreader.framework.event.NRDataSet;
import com.netease.newsreader.sdkevent.handler.RouteHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SdkEventHandlerTest {

    public static class OpenHandler implements RouteHandler {
        @Override
        public void handleRoute(Context context, Uri uri, INRCallback callback) {
            callback.onCallback(uri.getQueryParameter("id"));
        }
    }

    @Test
    public void appRegistersHandlerAndRouteEventReachesTheHandlerOfItsAction() throws Exception {
        // Registers OpenHandler for the action "open"; "close" stays without a handler.
        RouteTable.routes.put("open", OpenHandler.class);
        final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
        INRCallback callback = new INRCallback() {
            @Override
            public void onCallback(Object result) {
                results.add(result);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        // Of the three events, "no route" has no scheme or host, and close has no registered
        // handler, so only the open URI should produce a result.
        NR.getInstance().send(context, "sdk_route_event", new NRDataSet().put(Uri.parse("no route")), callback);
        NR.getInstance().send(context, "sdk_route_event", new NRDataSet().put(Uri.parse("nr://close?id=1")), callback);
        NR.getInstance().send(context, "sdk_route_event", new NRDataSet().put(Uri.parse("nr://open?id=2")), callback);

        // The callback may arrive on another thread, so the test waits up to 5 s for the first
        // result; the second poll does not wait and only checks that nothing else is already
        // queued.
        assertEquals("2", results.poll(5, TimeUnit.SECONDS));
        assertNull(results.poll());
    }
}
