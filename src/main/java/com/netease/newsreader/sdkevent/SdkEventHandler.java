/*
 * Receives SDK route events, checks the Uri they carry and dispatches it to the RouteHandler class
 * that RouteTable maps to the Uri's action. One lazily created instance is handed to NR by
 * registerToNR. onReceiveRouteEvent is tagged for the "sdk_route_event" type; it takes the Uri out
 * of the data set and passes it to process. process logs and drops the event when the Uri fails
 * verification, has no action or has no mapped handler.
 */
package com.netease.newsreader.sdkevent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.newsreader.framework.event.INRCallback;
import com.netease.newsreader.framework.event.NR;
import com.netease.newsreader.framework.event.NRDataSet;
import com.netease.newsreader.framework.event.receiver.NRReceiverFun;
import com.netease.newsreader.framework.event.route.URIUtil;
import com.netease.newsreader.framework.log.Logger;
import com.netease.newsreader.sdkevent.handler.RouteHandler;

public class SdkEventHandler {
    private static SdkEventHandler instance;

    private SdkEventHandler() {
    }

    /**
     * Double-checked lazy creation: the first null test skips the lock once the instance exists.
     * The second test, inside the lock, stops two threads that both saw null from creating two
     * instances.
     */
    public static SdkEventHandler getInstance() {
        SdkEventHandler sdkEventHandler = instance;
        if (sdkEventHandler == null) {
            synchronized (SdkEventHandler.class) {
                sdkEventHandler = instance;
                if (sdkEventHandler == null) {
                    sdkEventHandler = new SdkEventHandler();
                    instance = sdkEventHandler;
                }
            }
        }
        return sdkEventHandler;
    }

    @NRReceiverFun(type = "sdk_route_event", aborted = true, threadMode = 2)
    public void onReceiveRouteEvent(Context context, NRDataSet nrDataSet, INRCallback iNRCallback) {
        Uri uri = (Uri) nrDataSet.getObj(Uri.class);
        Logger.log("SDKEventHandler", "receive uri = " + uri);
        process(context, uri, iNRCallback);
    }

    private void process(Context context, final Uri uri, final INRCallback callback) {
        // Uris that fail the news-Uri check are logged and dropped, and the callback is not used
        // on this path.
        if (!URIUtil.verifyNewsUri(uri)) {
            Logger.log("SDKEventHandler", "uri is illegal ---> receiver uri = " + uri);
            return;
        }
        Logger.log("SDKEventHandler", "receiver uri = " + uri);
        //路由分类
        String path = URIUtil.getUriAction(uri);
        // A null or empty action cannot select a route, so the event stops here.
        if (TextUtils.isEmpty(path)) {
            Logger.log("SDKEventHandler", "uri is illegal, path is empty---> receiver uri = " + uri);
            return;
        }
        // handler class registered for this action
        Class handlerClass = RouteTable.routes.get(path);
        if (handlerClass != null) {
            try {
                // A new handler is built for each event through its public no-argument
                // constructor. A class without such a constructor, or one that is not a
                // RouteHandler, throws into the catch below, as does any exception from
                // handleRoute. In those cases the event ends with only a stack trace.
                RouteHandler handler = (RouteHandler) handlerClass.getConstructor().newInstance();
                handler.handleRoute(context, uri, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log("SDKEventHandler", "is support uri ---> uri = " + uri);
        }
    }

    public void registerToNR() {
        // Passes the single shared instance to NR so its @NRReceiverFun method is the one
        // registered.
        Logger.log("SDKEventHandler", "registerToNR");
        NR.getInstance().register(SdkEventHandler.getInstance());
    }
}
